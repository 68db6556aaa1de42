package com.cylavik.track.exposure;

import android.util.Log;

/**
 * Debug log of the exposure tracking; silent unless DEBUG is turned on.
 */
public class DLog {

    /**
     * DEBUG is a public mutable static, so any code can switch logging on or off for all callers
     * at runtime.
     */
    public static boolean DEBUG = false;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf turns a null msg into the text "null", which Log accepts as a
            // message.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        // debug and log simply forward to d, and info forwards to i, so each obeys the same DEBUG
        // check.
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
