/*
 * Static logging hooks for verbose, debug and error messages; every method body is empty.
 */
package com.torsavex.cylavik.bls.common.ui.guide.util;

public class LogUtil {

    public static final int level = 8;

    public static void logVerbose(String msg) {}

    public static void logDebug(String msg) {}

    public static void logError(String msg) {}
}
