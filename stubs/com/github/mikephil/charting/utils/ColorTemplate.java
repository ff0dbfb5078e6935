/* Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ColorTemplate (not served by any registry here). */
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {0xFF2196F3, 0xFF4CAF50, 0xFFFFC107, 0xFFF44336, 0xFF9C27B0, 0xFF009688};
}
