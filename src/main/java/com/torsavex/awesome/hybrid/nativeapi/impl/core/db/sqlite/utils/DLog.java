package com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite.utils;

import android.util.Log;

/**
 * Error log of the SQLite helpers.
 */
public class DLog {

    public static void error(String tag, Throwable e) {
        Log.e(tag, e == null ? "" : e.getMessage(), e);
    }
}
