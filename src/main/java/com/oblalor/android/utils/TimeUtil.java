package com.oblalor.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date and time helpers of the old app package. Times are milliseconds since the epoch in the
 * device time zone; plain dates use the pattern yyyy-MM-dd.
 */
public class TimeUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    public static String formatTime(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatNow(String pattern) {
        return formatTime(System.currentTimeMillis(), pattern);
    }

    public static String getCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    /**
     * The day a time falls on, as yyyy-MM-dd; used to group records by day.
     */
    public static String formatDate(long timeMillis) {
        return formatTime(timeMillis, DATE_PATTERN);
    }

    /**
     * Parses a yyyy-MM-dd date; null when the text is empty or not a date.
     */
    public static Date parseDate(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whole days from start to end; 0 when either date is missing.
     */
    public static int getDaysBetween(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        return (int) Math.round((startOfDay(end.getTime()) - startOfDay(start.getTime())) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Calendar days from the given time to today; positive when the time is in an earlier day.
     */
    public static long getDayDiff(long timeMillis) {
        return Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(timeMillis)) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static long intervalFromNow(long timeMillis) {
        return getDayDiff(timeMillis);
    }

    /**
     * Seconds passed since the given time.
     */
    public static long getIntervalSince(long timeMillis) {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - timeMillis);
    }

    public static boolean isSameDay(long first, long second) {
        return startOfDay(first) == startOfDay(second);
    }

    /**
     * Short display of a message time: HH:mm for today, MM-dd within this year, else yyyy-MM-dd.
     */
    public static String c(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        if (isSameDay(timeMillis, now.getTimeInMillis())) {
            return formatTime(timeMillis, "HH:mm");
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return formatTime(timeMillis, "MM-dd");
        }
        return formatTime(timeMillis, DATE_PATTERN);
    }

    private static long startOfDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
