/* Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (not served by any registry here): the data set labels, drawn when enabled. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
