/*
 * Static shortcuts into RLog: log always uses the tag gz-log, logTagged passes the caller's tag,
 * and logTaggedError sends to RLog.logError.
 */
package com.torsavex.beetle.mp.bsl.base.log;

import com.torsavex.crm.tech.log.rlog.RLog;

public final class RLogUtil {
    public static final String TAG = "gz-log";

    /**
     * Throwing stops instances from being made, even through reflection.
     */
    private RLogUtil() {
        throw new AssertionError();
    }

    public static void log(String content) {
        RLog.log(TAG, content);
    }

    public static void logTagged(String tag, String content) {
        RLog.log(tag, content);
    }

    public static void logTaggedError(String tag, String content) {
        RLog.logError(tag, content);
    }
}
