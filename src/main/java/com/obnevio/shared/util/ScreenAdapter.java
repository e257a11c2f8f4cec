/*
 * Rescales an activity's display density so that a design width of 360 dp, or a height of 667 dp
 * minus the status bar, fills the screen. init records the application's original density and
 * scaled density once and listens for font-scale changes. adaptToDimension then writes a new
 * density, scaledDensity and densityDpi into the activity's DisplayMetrics. init must run before
 * adaptWidth, because adaptation reads displayMetrics and the base values that init stores.
 */
package com.obnevio.shared.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

/**
 * you can use ScreenAdapter.init(this) in App
 * and call ScreenAdapter.adaptWidth(activity)
 * to adapt screen
 */
public class ScreenAdapter {

    /**
     * Zero means init has not run yet, so the base values and the listener are set up only once.
     */
    private static float baseDensity;
    private static float baseScaledDensity;
    private static DisplayMetrics displayMetrics;

    /**
     * 在Application里面调用此方法
     *
     * @param application
     */
    public static void init(@NonNull final Application application) {
        // Refreshed on every init call, while the base values keep their first readings.
        displayMetrics = application.getResources().getDisplayMetrics();
        if (baseDensity == 0) {
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Keeps later adaptations in step with the user's font size; activities
                        // already adapted keep their old scaled density.
                        baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
    }

    /**
     * 以宽进行适配
     *
     * @param activity
     */
    public static void adaptWidth(Activity activity) {
        adaptToDimension(activity, "width");
    }


    private static void adaptToDimension(@Nullable Activity activity, String dimension) {
        int statusBarHeight = AppUtil.getStatusBarHeight(activity);
        float targetDensity;
        if (dimension.equals("height")) {
            // The status bar is subtracted so the 667 dp design height covers only the area below
            // it.
            targetDensity = (displayMetrics.heightPixels - statusBarHeight) / 667f;
        } else {
            //默认以宽进行适配
            targetDensity = (displayMetrics.widthPixels / 360f);
        }
        // Keeps the user's font-scale ratio. For example, 1080 px across gives targetDensity 3.0
        // and densityDpi 480, and a base ratio of 1.15 makes scaledDensity 3.45.
        float targetScaledDensity = targetDensity * (baseScaledDensity / baseDensity);
        int targetDensityDpi = (int) (160 * targetDensity);
        // Only density fields change; pixel sizes stay as they were. Sizes read later through this
        // activity's resources use the new values.
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = targetDensity;
        activityMetrics.scaledDensity = targetScaledDensity;
        activityMetrics.densityDpi = targetDensityDpi;
    }
}
