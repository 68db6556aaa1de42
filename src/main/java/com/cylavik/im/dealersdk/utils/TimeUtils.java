/*
 * Static helpers that turn millisecond durations into display strings and stamp the current local
 * time.
 */
package com.cylavik.im.dealersdk.utils;

import java.text.SimpleDateFormat;

public class TimeUtils {

    /**
     * Pads each field to two digits and omits the hour field below one minute: 3,725,000 ms gives
     * 3725 s, 5 s and 62 min, split into 1 h 2 min, so "01:02:05"; 65,000 ms gives "00:01:05",
     * while 45,000 ms gives "00:45".
     */
    public static String formatTime(long milliseconds) {
        int seconds = (int) milliseconds / 1000;
        int second = seconds % 60;
        int minute = seconds / 60;
        if (minute > 0) {
            int hour = minute / 60;
            minute = minute % 60;
            if (hour > 0) {
                return (hour >= 10 ? hour + "" : "0" + hour) + ":" + (minute >= 10 ? minute + "" : "0" + minute) + ":" + (second >= 10 ? second + "" : "0" + second);
            } else {
                return "00:" + (minute >= 10 ? minute + "" : "0" + minute) + ":" + (second >= 10 ? second + "" : "0" + second);
            }
        } else {
            return "00:" + (second >= 10 ? second + "" : "0" + second);
        }
    }

    /**
     * Whole seconds, truncated: 2,500 gives "2".
     */
    public static String long2String(long length) {
        Integer duration = (int) length / 1000;
        return duration + "";
    }

    public static String getCurrentTime() {
        /**
         * 设置日期格式
         */
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        return df.format(System.currentTimeMillis()) ;
    }
}
