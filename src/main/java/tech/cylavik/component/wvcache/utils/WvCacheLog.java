/*
 * Writes formatted log lines under one fixed tag. Debug lines appear only when WVCache reports
 * that it is debuggable, while info and error lines are always written.
 */
package tech.cylavik.component.wvcache.utils;

import android.util.Log;

import tech.cylavik.component.wvcache.WVCache;

/**
 * Logger
 */
public class WvCacheLog {
    private static final String TAG = "GzWVCacheLog";

    public static void d(String msg, Object... args) {
        boolean isDebug = WVCache.getInstance().isDebuggable();
        if (isDebug) {
            // Formatting runs only when arguments are given, so a message that contains '%' can be
            // logged alone without a format error.
            if (args != null && args.length > 0) {
                msg = String.format(msg, args);
            }
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg, Object... args) {
        if (args != null && args.length > 0) {
            msg = String.format(msg, args);
        }
        Log.i(TAG, msg);
    }

    public static void e(String msg, Object... args) {
        if (args != null && args.length > 0) {
            msg = String.format(msg, args);
        }
        Log.e(TAG, msg);
    }

}
