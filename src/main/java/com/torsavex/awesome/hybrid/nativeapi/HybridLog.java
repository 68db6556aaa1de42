package com.torsavex.awesome.hybrid.nativeapi;

import android.util.Log;

/**
 * Log of the hybrid bridge; debug output only while DEBUG is on. Messages may be String.format
 * patterns with arguments.
 */
public class HybridLog {

    private static final String TAG = "Hybrid";

    public static boolean DEBUG = false;

    private static String text(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (Exception e) {
            return msg;
        }
    }

    public static void debug(String msg, Object... args) {
        if (DEBUG) {
            Log.d(TAG, text(msg, args));
        }
    }

    public static void log(String msg, Object... args) {
        if (DEBUG) {
            Log.i(TAG, text(msg, args));
        }
    }

    public static void error(String msg, Object... args) {
        Log.e(TAG, text(msg, args));
    }
}
