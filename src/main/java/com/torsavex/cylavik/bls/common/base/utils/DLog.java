package com.torsavex.cylavik.bls.common.base.utils;

/**
 * Debug log of the shared business modules; the same switch and output as
 * com.oblalor.android.utils.DLog, with the extra names these modules call.
 */
public class DLog extends com.oblalor.android.utils.DLog {

    public static void c(String tag, Object msg, Object... args) {
        e(tag, msg, args);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }
}
