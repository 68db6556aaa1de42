// Stand-in for the Megvii MegLive face-verification SDK: its logger, writing to logcat.
package com.megvii.meglive_sdk.utils;

import android.util.Log;

public class Logger2 {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
