/*
 * Sends info and debug messages to android.util.Log under an "apmcapture_" tag prefix, but only
 * while sIsLogable is true; it starts false.
 */
package com.torsavex.awesome.apmcapture;

import android.util.Log;

public class LogUtil {
    private static boolean sIsLogable = false;

    public static boolean isLogable() {
        return sIsLogable;
    }

    public static void info(String tag, String message) {
        if (isLogable()) {
            Log.i("apmcapture_" + tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (isLogable()) {
            Log.d("apmcapture_" + tag, message);
        }
    }
}
