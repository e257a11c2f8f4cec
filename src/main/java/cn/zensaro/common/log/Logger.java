/*
 * Static helpers that pass a tag and a message straight to android.util.Log, with many names per
 * level: trace and verbose log at VERBOSE; d, debug, log and printDebug at DEBUG; info and
 * printInfo at INFO; w, ww, warn and printWarn at WARN; e, ee, error, printError, exception and
 * logException at ERROR.
 */
package cn.zensaro.common.log;

import android.util.Log;

/**
 * SDK log: every level goes to the Android log under the caller's tag.
 */
public final class Logger {

    private Logger() {
    }

    public static void trace(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void printInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void ww(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void printWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void ee(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void printError(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * The overloads that take a Throwable or Exception also log its stack trace at ERROR; this
     * error overload accepts any Throwable, while exception and logException accept only an
     * Exception.
     */
    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void exception(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }

    public static void logException(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }
}
