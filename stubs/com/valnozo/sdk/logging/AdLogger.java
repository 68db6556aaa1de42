// Stand-in for the ad/notification SDK: its logger, writing to logcat.
package com.valnozo.sdk.logging;

import android.util.Log;

public class AdLogger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
