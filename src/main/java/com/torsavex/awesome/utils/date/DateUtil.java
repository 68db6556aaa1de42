/*
 * Formats epoch-millisecond timestamps, or the current time, with a caller-given SimpleDateFormat
 * pattern in the default locale and time zone. Each call builds a new formatter, so no formatter
 * is shared across threads.
 */
package com.torsavex.awesome.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

    private static final String tag = DateUtil.class.getSimpleName();

    private DateUtil() {
        throw new AssertionError();
    }

    /**
     * @param timestamp 单位 毫秒
     * @param pattern   {@link SimpleDateFormat}
     */
    public static String formatTimestamp(long timestamp, String pattern) {

        // Zero or negative timestamps yield null rather than a formatted date.
        if (timestamp <= 0) {
            return null;
        }

        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        return sdf.format(date);
    }

    /**
     * @param pattern {@link SimpleDateFormat}
     */
    public static String formatCurrentTime(String pattern) {

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }
}
