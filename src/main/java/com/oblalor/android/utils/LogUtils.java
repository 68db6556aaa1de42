package com.oblalor.android.utils;

/**
 * Log helper of the old app package; writes through DLog, so nothing is logged unless
 * DLog.DEBUG is on.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        DLog.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        DLog.d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        DLog.d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        DLog.i(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        DLog.e(tag, msg);
        DLog.exception(tag, throwable);
    }
}
