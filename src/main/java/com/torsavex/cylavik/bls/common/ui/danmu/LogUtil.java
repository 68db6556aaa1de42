package com.torsavex.cylavik.bls.common.ui.danmu;

import android.util.Log;

/**
 * Debug logging under one fixed tag.
 */
public final class LogUtil {

    private static final String TAG = "DanMu";

    private LogUtil() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
