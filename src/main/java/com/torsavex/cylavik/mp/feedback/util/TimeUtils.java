package com.torsavex.cylavik.mp.feedback.util;

import java.util.Calendar;

/**
 * Date helpers of the feedback prompts.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Number of calendar days (local time zone) between the two moments, whichever comes first;
     * 0 for two moments on the same day.
     */
    public static long getDaysBetween(long firstMillis, long secondMillis) {
        long first = startOfDay(Math.min(firstMillis, secondMillis));
        long second = startOfDay(Math.max(firstMillis, secondMillis));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(first);
        long days = 0;
        // Counted day by day, so days of 23 or 25 hours around a clock change count as one day.
        while (calendar.getTimeInMillis() < second) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
