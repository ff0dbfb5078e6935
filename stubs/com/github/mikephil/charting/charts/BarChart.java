/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (not served by any
 * registry here): a View that draws the bars with their values, the axis labels, grid lines and
 * legend as configured. It does not zoom; the scale flags are kept only.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Held only for callers; onDraw never draws it, while MPAndroidChart draws the text of an
     * enabled description.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    /**
     * Every bar's value label uses this default formatter; MPAndroidChart lets each data set carry
     * its own.
     */
    private final ValueFormatter valueFormatter = new ValueFormatter();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    private Paint text(int color, float sizeDp, Paint.Align align) {
        paint.setColor(color);
        paint.setTextSize(sizeDp * getResources().getDisplayMetrics().density);
        paint.setTextAlign(align);
        return paint;
    }

    private void drawYLabel(Canvas canvas, YAxis axis, float value, float x, float py, Paint.Align align) {
        if (!axis.isEnabled()) return;
        Paint label = text(axis.getTextColor(), axis.getTextSize(), align);
        canvas.drawText(axis.getValueFormatter().getFormattedValue(value), x, py + label.getTextSize() / 3, label);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data nothing is drawn, unlike MPAndroidChart, which shows its no-data text.
        if (data == null) return;
        float dp = getResources().getDisplayMetrics().density, pad = 4 * dp, half = data.getBarWidth() / 2;
        // The y range starts at the left axis minimum, which stays 0 unless set; MPAndroidChart
        // derives an unset minimum from the data.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = axisLeft.getAxisMinimum(), yMax = yMin, valueHeight = 0;
        for (BarDataSet set : data.getDataSets()) {
            valueHeight = Math.max(valueHeight, text(0, set.getValueTextSize(), Paint.Align.CENTER).getFontSpacing());
            for (BarEntry entry : set.getEntries()) {
                xMin = Math.min(xMin, entry.getX() - half);
                xMax = Math.max(xMax, entry.getX() + half);
                yMax = Math.max(yMax, entry.getY());
            }
        }
        if (xMin > xMax) return;
        xMin = (float) Math.floor(xMin);
        xMax = (float) Math.ceil(xMax);
        float yGranularity = axisLeft.getGranularity();
        float yStep = yGranularity * (float) Math.max(1, Math.ceil((yMax - yMin) / 5 / yGranularity));
        yMax = yMin + yStep * (float) Math.max(1, Math.ceil((yMax - yMin) / yStep));

        String widestY = axisLeft.getValueFormatter().getFormattedValue(yMax);
        float left = pad + (axisLeft.isEnabled() ? text(0, axisLeft.getTextSize(), Paint.Align.LEFT).measureText(widestY) + pad : 0);
        float right = getWidth() - pad - (axisRight.isEnabled() ? text(0, axisRight.getTextSize(), Paint.Align.LEFT).measureText(widestY) + pad : 0);
        float xLabelHeight = xAxis.isEnabled() ? text(0, xAxis.getTextSize(), Paint.Align.LEFT).getFontSpacing() : 0;
        float legendHeight = legend.isEnabled() ? text(0, legend.getTextSize(), Paint.Align.LEFT).getFontSpacing() + pad : 0;
        boolean xAtBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = pad + valueHeight + (xAtBottom ? 0 : xLabelHeight);
        float bottom = getHeight() - pad - legendHeight - (xAtBottom ? xLabelHeight : 0);
        float xScale = (right - left) / (xMax - xMin), yScale = (bottom - top) / (yMax - yMin);

        for (float y = yMin; y <= yMax + yStep / 2; y += yStep) {
            float py = bottom - (y - yMin) * yScale;
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, py, right, py, paint);
            }
            drawYLabel(canvas, axisLeft, y, left - pad, py, Paint.Align.RIGHT);
            drawYLabel(canvas, axisRight, y, right + pad, py, Paint.Align.LEFT);
        }
        float xGranularity = xAxis.getGranularity(), shift = xAxis.isCenterAxisLabelsEnabled() ? xGranularity / 2 : 0;
        for (float x = xMin; x + shift <= xMax; x += xGranularity) {
            float px = left + (x + shift - xMin) * xScale;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px, top, px, bottom, paint);
            }
            if (xAxis.isEnabled()) canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px,
                    (xAtBottom ? bottom : pad) + xLabelHeight * 0.8f, text(xAxis.getTextColor(), xAxis.getTextSize(), Paint.Align.CENTER));
        }

        float legendX = left;
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            List<Integer> colors = set.getColors();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry entry = entries.get(i);
                float px = left + (entry.getX() - xMin) * xScale, barTop = bottom - (entry.getY() - yMin) * yScale;
                paint.setColor(colors.get(i % colors.size()));
                canvas.drawRect(px - half * xScale, barTop, px + half * xScale, bottom, paint);
                canvas.drawText(valueFormatter.getFormattedValue(entry.getY()), px, barTop - pad / 2,
                        text(set.getValueTextColor(), set.getValueTextSize(), Paint.Align.CENTER));
            }
            if (legend.isEnabled()) {
                float size = text(legend.getTextColor(), legend.getTextSize(), Paint.Align.LEFT).getTextSize();
                canvas.drawText(set.getLabel(), legendX + size * 1.5f, getHeight() - pad, paint);
                float labelWidth = paint.measureText(set.getLabel());
                paint.setColor(colors.get(0));
                canvas.drawRect(legendX, getHeight() - pad - size, legendX + size, getHeight() - pad, paint);
                legendX += size * 2.5f + labelWidth;
            }
        }
    }
}
