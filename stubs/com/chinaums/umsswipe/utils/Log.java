// Stand-in for the UMS swipe SDK's log helper, written from its caller UmsBoxDrvWrapper: debug
// and error lines go to the Android log under one tag.
package com.chinaums.umsswipe.utils;

public class Log {

    private static final String TAG = "UMSSwipe";

    public static void debug(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable t) {
        android.util.Log.e(TAG, String.valueOf(msg), t);
    }
}
