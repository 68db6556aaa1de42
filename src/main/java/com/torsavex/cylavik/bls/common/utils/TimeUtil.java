/*
 * Formats message timestamps for list rows and reads the current time.
 */
package com.torsavex.cylavik.bls.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具: 消息列表的时间显示和当前时间
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /**
     * 列表行的短时间: 今天显示 HH:mm，今年内显示 MM-dd，更早显示 yyyy-MM-dd
     *
     * @param timeMillis 毫秒时间戳
     */
    public static String formatTime(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        String pattern;
        // Day and year are compared in the default time zone; a time on the same day of year but
        // in an earlier year falls to the full date.
        if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "yyyy-MM-dd";
        }
        // A new formatter is made per call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * 当前时间(毫秒)
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
