/*
 * Static wrappers over android.util.Log with syslog-style names; each passes the tag and message
 * unchanged. notice logs at INFO, critical and alert at ERROR, and the WithThrowable variants add
 * the stack trace at DEBUG or WARN.
 */
package cn.zensaro.core.log;

import android.util.Log;

/**
 * Core log: syslog-like levels mapped onto the Android log.
 */
public final class Logger {

    private Logger() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void notice(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warnWithThrowable(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void critical(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void alert(String tag, String msg) {
        Log.e(tag, msg);
    }
}
