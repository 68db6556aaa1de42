/*
 * Writes info and error lines to the Android log under one fixed tag, but only while
 * UserCenter.enabled is true.
 */
package com.torsavex.awesome.uc;

import android.util.Log;

class LogHelper {
    private static String TAG = "UserCenter";

    private LogHelper() {
    }

    private static final LogHelper INSTANCE = new LogHelper();

    public static void info(String msg) {
        if (!UserCenter.enabled) return;
        Log.i(TAG, msg);
    }

    static void error(String msg, Exception e) {
        if (!UserCenter.enabled) return;
        // A null exception is logged as the text "no exception" instead of an exception message.
        Log.e(TAG, msg + "," + ((e != null) ? ("Exception:" + e.getMessage()) : "no exception"));
    }
}
