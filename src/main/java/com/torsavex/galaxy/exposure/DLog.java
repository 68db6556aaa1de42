/*
 * Logging facade whose debug, info and warning calls all discard the tag and message.
 */
package com.torsavex.galaxy.exposure;

public class DLog {
    public static void debug(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
    }

    public static void warning(String tag, String msg) {
    }
}
