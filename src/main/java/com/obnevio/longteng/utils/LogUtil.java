/*
 * Android logging wrappers: each level method writes msg under tag only while the shared DEBUG
 * flag is set, and log and print forward to the debug and info levels.
 */
package com.obnevio.longteng.utils;

import android.util.Log;

/**
 * 日志工具，DEBUG 为 false 时不输出
 */
public class LogUtil {

    /**
     * Read on every call, so changing it at run time turns every level on or off at once,
     * including the log and print paths.
     */
    public static boolean DEBUG = true;

    public static void verbose(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf turns a null msg into the text "null", so Log always gets a non-null
            // string.
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * Debug-level output under the given tag.
     */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * Info-level output under the given tag.
     */
    public static void print(String tag, String msg) {
        info(tag, msg);
    }
}
