// Stand-in for the RxTool (RxKit) library (not served by any registry): only the members this app calls.
package com.vondear.rxtool;

import android.content.Context;

/**
 * Status bar helpers.
 */
public class RxBarTool {

    /**
     * Height of the status bar in pixels, 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
