// Stand-in for the RxTool (RxKit) library (not served by any registry): only the members this app calls.
package com.vondear.rxtool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Activity helpers.
 */
public class RxActivityTool {

    /**
     * Starts the activity class and leaves the screen it is called from; from a non-Activity
     * context it starts in a new task.
     */
    public static void skipActivity(Context context, Class<?> goal) {
        Intent intent = new Intent(context, goal);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
