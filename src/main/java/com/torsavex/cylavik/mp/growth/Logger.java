/*
 * Writes growth logs to the Android log under the tag growth_log, all at error priority, with the
 * level shown only as a text prefix.
 */
package com.torsavex.cylavik.mp.growth;

import android.util.Log;

final class Logger {
    private static final String TAG = "growth_log";
    public static void logInfo(String info) {
        Log.e(TAG, "【INFO】" + info);
    }

    public static void logWarning(String warning) {
        Log.e(TAG, "【Warning】" + warning);
    }

    public static void logError(Throwable exception) {
        Log.e(TAG, "【ERROR】 <" + exception.getMessage() + ">", exception);
    }
}
