package com.oblalor.android.util;

import android.util.Log;

/**
 * Debug log of the old database and model code.
 */
public final class AppLogger {

    private AppLogger() {
    }

    /**
     * Logs at debug level; a null message (e.g. from an exception without one) is logged as "null".
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
