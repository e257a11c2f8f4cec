/*
 * The level methods and their aliases discard every message, while logLong writes long strings to
 * the debug log in chunks.
 */
package com.obnevio.shared.util;

import android.util.Log;

public class LogUtils {
    public static void debug(String tag, String msg){
    }
    public static void verbose(String tag, String msg){
    }
    public static void info(String tag, String msg){
    }
    public static void warning(String tag, String msg){
    }
    /**
     * 按2000字符分段打印长字符串
     *
     * @param tag 标签
     * @param str 打印数据
     */
    public static void logLong(String tag, String str) {
        // Runs length/2000 + 1 times: 4500 chars log 0-2000, 2000-4000, 4000-4500; exactly 4000
        // also logs a final empty chunk; null throws.
        for (int i = 0; i <= str.length() / 2000; i++) {
            int start = i * 2000;
            int end = (i + 1) * 2000;
            if (end > str.length()) {
                end = str.length();
            }
            Log.d(tag, str.substring(start, end));
        }
    }

    /**
     * Other names of the debug level; discarded like it.
     */
    public static void log(String tag, String msg){
        debug(tag, msg);
    }

    public static void showLogInfo(String tag, String msg){
        info(tag, msg);
    }
}
