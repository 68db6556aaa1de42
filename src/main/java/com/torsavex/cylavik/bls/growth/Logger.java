/*
 * Static log helpers that tag every message "growth_log" and prefix its level. All three levels
 * write through Log.e.
 */
package com.torsavex.cylavik.bls.growth;

import android.util.Log;

/**
 * 日志输出
 */
final class Logger {
    public static void logError(Throwable t) {
        // Puts the throwable's message in the text and also passes the throwable itself, so its
        // stack trace is logged.
        Log.e("growth_log", "【ERROR】" + " <" + t.getMessage() + ">", t);
    }

    public static void logInfo(String info) {
        Log.e("growth_log", "【INFO】" + info);
    }

    public static void logWarning(String info) {
        Log.e("growth_log", "【Warning】" + info);
    }
}
