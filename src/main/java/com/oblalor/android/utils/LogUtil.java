package com.oblalor.android.utils;

/**
 * Log helper of the old app package; writes through DLog, so nothing is logged unless
 * DLog.DEBUG is on.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void log(String msg) {
        DLog.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        DLog.d(tag, msg);
    }

    public static void debug(String msg) {
        DLog.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        DLog.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        DLog.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        DLog.e(tag, msg);
        DLog.exception(tag, throwable);
    }
}
