package com.cylavik.im.dealersdk.utils;

import android.util.Log;

/**
 * Info logging of the dealer chat screens.
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
