/*
 * Logs debug messages under one fixed tag; a null message is logged as the text "null".
 */
package com.cylavik.apm.util;

import android.util.Log;

/**
 * WebView监测的日志输出
 */
public class Logger {

    private static final String TAG = "cylavik_apm";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
