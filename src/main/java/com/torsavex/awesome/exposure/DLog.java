package com.torsavex.awesome.exposure;

/**
 * Exposure tracking log, the same as {@link com.torsavex.galaxy.exposure.DLog} under short names:
 * a for debug, b for warnings, c for info.
 */
public class DLog extends com.torsavex.galaxy.exposure.DLog {

    public static void a(String tag, String msg) {
        debug(tag, msg);
    }

    public static void b(String tag, String msg) {
        warning(tag, msg);
    }

    public static void c(String tag, String msg) {
        info(tag, msg);
    }
}
