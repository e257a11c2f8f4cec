// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * Text drawn in the bottom right corner of a chart; empty here, so it only has its switch.
 */
public class Description extends ComponentBase {
}
