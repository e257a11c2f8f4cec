// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * Base of chart axes; handed to axis value formatters.
 */
public abstract class AxisBase extends ComponentBase {
}
