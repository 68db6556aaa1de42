/*
 * Forwards page log messages to Android logcat under a fixed tag at debug, info, warn or error
 * level; String.valueOf turns a null message into "null". log and debug both log at debug level,
 * and logError matches error.
 */
package com.chinaums.mposplugin;

import android.util.Log;

/**
 * Log of the payment plugin's pages, to logcat under "UmsMpos".
 */
public final class LogUtil2 {

    private static final String TAG = "UmsMpos";

    private LogUtil2() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
