/*
 * Logs under one shared tag with optional format arguments. Debug output appears only while
 * WVCache's performance flag is on.
 */
package com.torsavex.awesome.wvcache.utils;

import android.util.Log;

import com.torsavex.awesome.wvcache.WVCache;

public class WvCacheLog {
    public static void debug(String msg, Object... args) {
        // Reads the performance flag on every call, so turning it on or off takes effect at once.
        if (!WVCache.getInstance().isPerformanceEnabled()) {
            return;
        }
        if (args != null && args.length != 0) {
            // Formats only when arguments are given, so a message with a literal '%' and no
            // arguments is logged unchanged.
            msg = String.format(msg, args);
        }
        Log.d("GzWVCacheLog", msg);
    }

    public static void info(String msg, Object... args) {
        if (args != null && args.length != 0) {
            msg = String.format(msg, args);
        }
        Log.i("GzWVCacheLog", msg);
    }

    public static void error(String msg, Object... args) {
        if (args != null && args.length != 0) {
            msg = String.format(msg, args);
        }
        Log.e("GzWVCacheLog", msg);
    }
}
