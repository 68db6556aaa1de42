/*
 * Logs through the given SLF4J logger at one level, prefixing each message with "SEQ-[" plus
 * UmsMposActivity.seq plus "] ". The seq value is read at every call, so each line carries the
 * current value.
 */
package com.chinaums.mposplugin.util;

import com.chinaums.mposplugin.activity.UmsMposActivity;

import org.slf4j.Logger;

public class MySlf4jLog {

    // Gates every method except alwaysError and alwaysDebug
    public static boolean enabled = false;

    public static void info(Logger logger, String msg) {
        if (enabled)
            logger.info("SEQ-[" + UmsMposActivity.seq + "] " + msg);
    }

    public static void debug(Logger logger, String msg) {
        if (enabled)
            logger.debug("SEQ-[" + UmsMposActivity.seq + "] " + msg);
    }
    public static void error(Logger logger, String msg) {
        if (enabled)
            logger.error("SEQ-[" + UmsMposActivity.seq + "] " + msg);
    }

    public static void warn(Logger logger, String msg) {
        if (enabled)
            logger.warn("SEQ-[" + UmsMposActivity.seq + "] " + msg);
    }

    /**
     * Passes the throwable as SLF4J's exception argument, so the logger prints its stack trace
     * after the bare prefix.
     */
    public static void errorWithThrowable(Logger logger, Throwable tr) {
        if (enabled)
            logger.error("SEQ-[" + UmsMposActivity.seq + "] ", tr);
    }

    /**
     * Logs even while enabled is false, so these errors reach the log in every run.
     */
    public static void alwaysError(Logger logger, String msg) {
        logger.error("SEQ-[" + UmsMposActivity.seq + "] " + msg);
    }

    public static void alwaysDebug(Logger logger, String msg) {
        logger.debug("SEQ-[" + UmsMposActivity.seq + "] " + msg);
    }
}
