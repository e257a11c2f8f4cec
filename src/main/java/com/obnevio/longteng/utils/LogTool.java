package com.obnevio.longteng.utils;

/**
 * Warning output through LogUtil.
 */
public class LogTool {

    public static void warn(String tag, String msg) {
        LogUtil.warn(tag, msg);
    }
}
