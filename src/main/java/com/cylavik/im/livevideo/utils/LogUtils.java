package com.cylavik.im.livevideo.utils;

import com.tencent.mars.xlog.Log;

/**
 * Info logging of the live video (RTC) room, into the IM xlog.
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
