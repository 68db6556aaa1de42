/*
 * Sends messages to android.util.Log under one fixed tag. String.valueOf turns a null message into
 * the text "null", so every method accepts null.
 */
package com.oblalor.gatsdk.util;

import android.util.Log;

/**
 * Log of the collector, under one tag.
 */
public class BLog {

    private static final String TAG = "GatSDK";

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
