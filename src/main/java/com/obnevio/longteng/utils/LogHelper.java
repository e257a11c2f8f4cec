package com.obnevio.longteng.utils;

/**
 * Debug output through LogUtil.
 */
public class LogHelper {

    public static void debug(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }
}
