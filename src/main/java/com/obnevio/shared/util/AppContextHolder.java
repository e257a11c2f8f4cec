package com.obnevio.shared.util;

import android.content.Context;

public final class AppContextHolder {

    private static Context appContext;

    /**
     * Throws NullPointerException when appContext was never set, instead of returning null.
     */
    public static Context getAppContext() {
        if (null == appContext) {
            throw new NullPointerException("u should init first");
        }
        return appContext;
    }
}
