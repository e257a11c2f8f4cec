package com.obnevio.shared.util;

import com.obnevio.longteng.utils.LogUtil;

/**
 * Request-URL logging of the mall model; debug level of LogUtil.
 */
public class Logger {

    public static void log(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }
}
