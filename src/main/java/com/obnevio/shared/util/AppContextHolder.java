/*
 * Keeps the application context in a static field; init stores context.getApplicationContext(),
 * and getAppContext throws NullPointerException until init has run.
 */
package com.obnevio.shared.util;

import android.content.Context;

public final class AppContextHolder {

    private static Context appContext;

    /**
     * MyApplication.onCreate sets the application context here.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        if (null == appContext) {
            throw new NullPointerException("u should init first");
        }
        return appContext;
    }
}
