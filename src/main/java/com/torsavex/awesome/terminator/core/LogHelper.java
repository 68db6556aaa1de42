/*
 * Logs msg at info level with the tag "terminator", only while DPO.config.debug is true.
 */
package com.torsavex.awesome.terminator.core;

import android.util.Log;

class LogHelper {

    private LogHelper() {

    }

    static void log(String msg) {
        if (DPO.config.debug) {
            Log.i("terminator", msg);
        }
    }
}
