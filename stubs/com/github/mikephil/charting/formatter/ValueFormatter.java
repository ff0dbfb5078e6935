/* Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (not served by any registry here): whole numbers without decimals. */
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}
