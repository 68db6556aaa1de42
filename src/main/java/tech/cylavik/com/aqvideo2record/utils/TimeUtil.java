/*
 * Formats a count of seconds as minutes:seconds and formats dates by a pattern the caller
 * supplies, always with the Chinese locale.
 */
package tech.cylavik.com.aqvideo2record.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {

    public static String formatTimeByValue(long value) {
        // Minutes are not folded into hours: 3725 seconds gives 62:05.
        long m = value / 60;
        long s = value % 60;
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    public static String getCurrentTimeByPattern(String pattern) {
        return getTimeByPattern(new Date(), pattern);
    }

    /**
     * Builds a new SimpleDateFormat on each call. An invalid pattern throws inside the try, so the
     * stack trace is printed and null is returned.
     */
    public static String getTimeByPattern(Date date, String pattern) {
        String title = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            title = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return title;
    }
}
