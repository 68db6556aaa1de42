/*
 * Formats a duration in milliseconds as "mm:ss" below one hour and as "HH:mm:ss" from one hour up.
 */
package com.cylavik.videoplayer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtil {
    /**
     * 1024 × 1024 bytes.
     */
    public static double BYTES_PER_MB = 1048576.0D;

    public static String formatDuration(long duration) {
        // For example, 125000 ms is 125 s, which gives "02:05"; leftover milliseconds are dropped.
        if (duration < 3600000L) {
            long totalSeonds = duration / 1000L;
            long seconds = totalSeonds % 60L;
            long minutes = totalSeonds / 60L % 60L;
            Formatter formatter = null;

            String result;
            try {
                formatter = new Formatter();
                result = formatter.format("%02d:%02d", minutes, seconds).toString();
            } finally {
                if (formatter != null) {
                    formatter.close();
                }

            }

            return result;
        } else {
            // The duration is read as a UTC epoch offset, so 3725000 gives "01:02:05"; HH wraps at
            // 24 hours, so 25 hours shows as "01".
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            return dateFormat.format(new Date(duration));
        }
    }
}
