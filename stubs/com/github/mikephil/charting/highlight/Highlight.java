// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.highlight;

/**
 * A highlighted entry; the app only passes none (null) to clear the highlight.
 */
public class Highlight {
}
