package com.obnevio.longteng.utils;

/**
 * Request logging of the shop-side models; goes through LogUtil's debug level.
 */
public class DebugLog {

    public static void log(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }
}
