/*
 * Static helpers that write debug and error messages to Android's Log under the shared tag "GRN".
 */
package com.torsavex.awesome.grn.core;

import android.util.Log;

public class GRNLogger {

    public static final String TAG = "GRN";

    public static void logDebug(String data) {
        Log.d(TAG, data);
    }

    public static void logError(String data) {
        Log.e(TAG, data);
    }

}
