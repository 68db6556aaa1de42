/*
 * Formats a duration in milliseconds as a clock-style string.
 */
package com.example.videoplayer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 格式化时间
 */
public class FormatUtil {
    public static double oneMegabyte = 1024 * 1024.00;

    public static String formatTime(long time) {
        // Under one hour the result is mm:ss: 754000 ms gives 754 s, so 12:34.
        if (time < 1000 * 60 * 60) {
            long seconds = time / 1000;
            long s = seconds % 60;
            long minutes = (seconds / 60) % 60;
            Formatter fmt = null;
            try {
                fmt = new Formatter();
                return fmt.format("%02d:%02d", minutes, s).toString();
            }finally {
                if (fmt != null) {
                    fmt.close();
                }
            }
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            // In GMT a duration read as an epoch date prints as elapsed time: 3723000 ms gives
            // 01:02:03. HH wraps after 24 hours.
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            return formatter.format(new Date(time));
        }
    }
}
