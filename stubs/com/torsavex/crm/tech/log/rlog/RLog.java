// Stand-in for the remote-log SDK's RLog (not in the tree, not served by Maven Central): the SDK
// uploads log lines to a log server; here the lines only go to the device log, nothing is uploaded.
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
