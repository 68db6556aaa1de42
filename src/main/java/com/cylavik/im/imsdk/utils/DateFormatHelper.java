/*
 * Turns epoch milliseconds into display strings for chat messages and the conversation list. It
 * reads the year, month and day-of-month of now and of the given time in the device's default time
 * zone, then picks a pattern from the differences. The private helpers each build a new
 * SimpleDateFormat with Locale.CHINA.
 */
package com.cylavik.im.imsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * desc 时间格式化类
 */
public class DateFormatHelper {


    /**
     * 获取年份显示的时间 yyyy/MM/dd HH:mm
     *
     * @param date
     * @return
     */
    private static String getYearTime(long date) {
        // Locale.CHINA fixes the pattern's digits and symbols regardless of the device locale; the
        // time zone is still the device default.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
        return sdf.format(new Date(date));
    }

    /**
     * 获取月份显示的时间 MM-dd HH:mm
     *
     * @param date
     * @return
     */
    private static String getMonthTime(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return sdf.format(new Date(date));
    }

    /**
     * 获取年份显示的日期 yyyy/MM/dd
     *
     * @param date
     * @return
     */
    private static String getYearDay(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        return sdf.format(new Date(date));
    }

    /**
     * 获取月份显示的日期 MM/dd
     *
     * @param date
     * @return
     */
    private static String getMonthDay(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.CHINA);
        return sdf.format(new Date(date));
    }

    /**
     * 获取当天显示的时间 HH:mm
     *
     * @param date
     * @return
     */
    private static String getTodayTime(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return sdf.format(new Date(date));
    }

    /**
     * 获取昨天显示的时间 昨天HH:mm
     *
     * @param date
     * @return
     */
    private static String getYesterdayTime(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return "昨天 " + sdf.format(new Date(date));
    }

    /**
     * @param date
     * @return
     */
    private static String getNowTime(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return sdf.format(new Date(date));
    }


    /**
     * 聊天界面时间显示：往年显示年、月、日、时间；本年更早显示月、日、时间；昨天显示“昨天”、时间；今天只显示时间
     *
     * @param time
     * @return
     */
    public static String getMsgTime(long time) {
        Calendar nowDate = Calendar.getInstance();
        Calendar lastDate = Calendar.getInstance();
        lastDate.setTimeInMillis(time);
        // The fields are compared one at a time rather than by elapsed duration, so only the first
        // non-zero level decides the result.
        int yearDiff = nowDate.get(Calendar.YEAR) - lastDate.get(Calendar.YEAR);
        int monthDiff = nowDate.get(Calendar.MONTH) - lastDate.get(Calendar.MONTH);
        int dayDiff = nowDate.get(Calendar.DAY_OF_MONTH) - lastDate.get(Calendar.DAY_OF_MONTH);
        if (yearDiff > 0) {
            return getYearTime(time);
        }
        // A month boundary wins over the day rule: now 1 March and a time of 28 February gives
        // monthDiff 1, so the result is "02-28 HH:mm", not "昨天".
        if (monthDiff > 0) {
            return getMonthTime(time);
        }
        if (dayDiff > 1) { //如果前天之前
            return getMonthTime(time);
        }
        if (dayDiff == 1) {//如果昨天
            return getYesterdayTime(time);
        }
        if (dayDiff == 0) {//如果今天
            return getTodayTime(time);
        }
        // Reached when dayDiff is negative, for example a time later today's day-of-month in the
        // same month.
        return getMonthTime(time);
    }

    /**
     * 会话列表时间显示：往年显示年、月、日、时间；本年更早显示月、日、时间；昨天显示“昨天”、时间；今天只显示时间
     *
     * @param time
     * @return
     */
    public static String getConvTime(long time) {
        // Same decision order as getMsgTime, step for step.
        Calendar nowDate = Calendar.getInstance();
        Calendar lastDate = Calendar.getInstance();
        lastDate.setTimeInMillis(time);
        int yearDiff = nowDate.get(Calendar.YEAR) - lastDate.get(Calendar.YEAR);
        int monthDiff = nowDate.get(Calendar.MONTH) - lastDate.get(Calendar.MONTH);
        int dayDiff = nowDate.get(Calendar.DAY_OF_MONTH) - lastDate.get(Calendar.DAY_OF_MONTH);
        if (yearDiff > 0) {//如果已经有年份了，就是之前的了
            return getYearTime(time);
        }
        if (monthDiff > 0) {//如果已经有月份了，就是之前的了
            return getMonthTime(time);
        }
        if (dayDiff > 1) { //如果前天之前
            return getMonthTime(time);
        }
        if (dayDiff == 1) {//如果昨天
            return getYesterdayTime(time);
        }
        if (dayDiff == 0) {//如果今天
            return getTodayTime(time);
        }
        return getMonthTime(time);
    }

    public static boolean isToday(long time) {
        Calendar nowDate = Calendar.getInstance();
        Calendar lastDate = Calendar.getInstance();
        lastDate.setTimeInMillis(time);
        int yearDiff = nowDate.get(Calendar.YEAR) - lastDate.get(Calendar.YEAR);
        int monthDiff = nowDate.get(Calendar.MONTH) - lastDate.get(Calendar.MONTH);
        int dayDiff = nowDate.get(Calendar.DAY_OF_MONTH) - lastDate.get(Calendar.DAY_OF_MONTH);
        // True only when the year, month and day-of-month all match in the default time zone.
        return yearDiff == 0 && monthDiff == 0 && dayDiff == 0;
    }

    /**
     * 将时间格式化为 yyyy/MM/dd HH:mm
     *
     * @param time
     * @return
     */
    public static String getFormatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
        return sdf.format(new Date(time));
    }

}
