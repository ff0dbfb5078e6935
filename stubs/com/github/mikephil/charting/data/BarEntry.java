/* Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (not served by any registry here). */
package com.github.mikephil.charting.data;

public class BarEntry {
    private float x;
    /**
     * Fixed once built; MPAndroidChart entries also offer setY.
     */
    private final float y;
    private final Object data;

    public BarEntry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
