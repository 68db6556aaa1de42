package com.oblalor.android.common.log;

import android.util.Log;

/**
 * Log helper of the older screens: plain messages at debug level, failures at error level with
 * their stack trace.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
