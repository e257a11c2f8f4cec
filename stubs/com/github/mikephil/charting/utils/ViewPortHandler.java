// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.utils;

/**
 * The area of the view the chart content is drawn in.
 */
public class ViewPortHandler {
    private float left;
    private float top;
    private float right;
    private float bottom;

    public void setChartDimens(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }




}
