/*
 * Formats millisecond timestamps for chat display in Locale.CHINA patterns and picks the pattern
 * by comparing calendar fields of the time with now. The comparison uses year, month and
 * day-of-month fields rather than elapsed time, and each formatter is created fresh on every call.
 */
package com.cylavik.im.dealersdk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @ClassName DateFormatHelper
 */

public class DateFormatHelper {
    private static String getYearTime(long time) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // calls; it uses the default time zone.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    private static String getMonthTime(long time) {
        return new SimpleDateFormat("MM/dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    private static String getYearDay(long time) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(time));
    }

    private static String getMonthDay(long time) {
        return new SimpleDateFormat("MM/dd", Locale.CHINA).format(new Date(time));
    }

    private static String getTodayTime(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    private static String getYesterdayTime(long time) {
        return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    private static String getNowTime(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 获取msg显示的时间
     */
    public static String getMsgTime(long time) {
        // Both calendars use the default time zone, so "today" and "yesterday" are judged by local
        // wall-clock dates.
        Calendar calendarNow = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        int diffYear = calendarNow.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
        int diffMonth = calendarNow.get(Calendar.MONTH) - calendar.get(Calendar.MONTH);
        int diffDay = calendarNow.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH);

        // The checks go year, then month, then day. A time from any earlier year gets the full
        // yyyy/MM/dd HH:mm form; in the same year, an earlier month gets MM/dd HH:mm even when it
        // was only one day ago, for example the last day of the previous month seen on the 1st.
        if (diffYear > 0) {
            return getYearTime(time);
        } else if (diffMonth > 0) {
            return getMonthTime(time);
        } else if (diffDay > 1) {
            return getMonthTime(time);
        } else if (diffDay == 1) {
            return getYesterdayTime(time);
        } else if (diffDay == 0) {
            return getTodayTime(time);
        } else {
            // A negative day difference (a time later in the current month) and all other leftover
            // cases fall back to MM/dd HH:mm.
            return getMonthTime(time);
        }
    }

    /**
     * 获取会话列表显示的时间
     */
    public static String getConvTime(long time) {
        return getMsgTime(time);
    }


    /**
     * 判断是否为今天
     */
    public static boolean isToday(long time) {
        boolean isToday;

        Calendar calendarNow = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        int diffYear = calendarNow.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
        int diffMonth = calendarNow.get(Calendar.MONTH) - calendar.get(Calendar.MONTH);
        int diffDay = calendarNow.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH);

        // True only when year, month and day-of-month all match the current date, so a time one
        // minute before local midnight counts as not today.
        if (diffYear == 0 && diffMonth == 0 && diffDay == 0) {
            isToday = true;
        } else {
            isToday = false;
        }
        return isToday;
    }

    /**
     * 格式化为完整的日期时间
     */
    public static String getFormatTime(long time) {
        return getYearTime(time);

    }
}
