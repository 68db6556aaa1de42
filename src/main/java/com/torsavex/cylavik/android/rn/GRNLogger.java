/*
 * Holds the shared "GRN" log tag and a package-private debug helper.
 */
package com.torsavex.cylavik.android.rn;

import android.util.Log;

public class GRNLogger {
    public static final String TAG = "GRN";

    void logD(String log) {
        Log.d(TAG,log);
    }
}
