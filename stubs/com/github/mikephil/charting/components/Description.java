/* Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served by any registry here): no text is set, so none is drawn. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
