/*
 * Static entry points that forward a tag and message to RLog.log; logDefault uses the fixed tag
 * "gz-log".
 */
package com.torsavex.cylavik.mp.base.log;

import com.torsavex.crm.tech.log.rlog.RLog;

/**
 * 用于rlog写本地日志
 */
public final class RLogUtil {

    public static void logDefault(String msg) {
        RLog.log("gz-log", msg);
    }

    public static void logWithTag(String tag, String msg) {
        RLog.log(tag, msg);
    }

    /**
     * The level string goes in the same argument a tag does.
     */
    public static void logWithLevel(String level, String msg) {
        RLog.log(level, msg);
    }
}
