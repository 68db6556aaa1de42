package com.torsavex.cylavik.mp.base.log;

/**
 * 用于rlog写本地日志
 */
public final class RLogUtil {

    /**
     * Uses the fixed tag "gz-log".
     */
    public static void logDefault(String msg) {
        RLog.b("gz-log", msg);
    }

    public static void logWithTag(String tag, String msg) {
        RLog.b(tag, msg);
    }

    public static void logWithLevel(String level, String msg) {
        RLog.c(level, msg);
    }
}
