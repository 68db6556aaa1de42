/*
 * Turns a duration in milliseconds into a clock string: mm:ss below one hour, HH:mm:ss from one
 * hour on.
 */
package com.torsavex.cylavik.bls.common.ui.video;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 描述：格式化工具类 包括视频时间、位容格式化
 *
 */
public class FormatUtil {

    public static double pers = 1024 * 1024 * 1.0d;

    /**
     * 描述：格式化视频时间
     *
     * @param time 时间
     * @return 格式化后的视频时间
     */
    public static String formatTime(long time) {

        // The cut-off is 3,600,000 ms; for 125,000 ms, totalSeconds is 125, giving 2 minutes and 5
        // seconds, so "02:05".
        if (time < 1000 * 60 * 60) {

            long totalSeconds = time / 1000;
            long seconds = totalSeconds % 60;
            long minutes = (totalSeconds / 60) % 60;

            Formatter formatter = null;
            try {
                formatter = new Formatter();
                return formatter.format("%02d:%02d", minutes, seconds).toString();
            } finally {
                if (formatter != null) {
                    formatter.close();
                }
            }
        } else {

            DateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            // UTC keeps the local zone offset out of the hours, so 3,723,000 ms prints "01:02:03";
            // HH wraps back to 00 after 24 hours.
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            return formatter.format(new Date(time));
        }

    }

}
