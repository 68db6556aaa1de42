/*
 * Remote log of the crm tech module. The upload to the log server is not in the tree, so the lines
 * go to the device log only.
 */
package com.torsavex.crm.tech.log.rlog;

import android.util.Log;

public final class RLog {

    private RLog() {
    }

    public static void log(String tag, String content) {
        Log.i(tag, String.valueOf(content));
    }

    public static void logError(String tag, String content) {
        Log.e(tag, String.valueOf(content));
    }

    public static void e(String tag, String content) {
        Log.e(tag, String.valueOf(content));
    }
}
