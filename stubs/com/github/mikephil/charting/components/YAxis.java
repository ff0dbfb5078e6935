/* Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (not served by any registry here). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
