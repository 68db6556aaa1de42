/*
 * Turns millisecond timestamps into chat-style display strings. The format is chosen by how the
 * year, month and day-of-month fields of the timestamp differ from the current date in the default
 * time zone. getMsgTime and getConvTime run the same decision and share private formatters for
 * today, yesterday, month-day and full-date text, while isToday applies the same field comparison
 * as a boolean. Each formatter builds a new SimpleDateFormat with Locale.CHINA per call, so no
 * formatter is shared between threads.
 */
package com.cylavik.im.livechat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatHelper {

    /**
     * 时间戳转化时间
     *
     * @param ct 时间戳
     */
    public static String getMsgTime(long ct) {

        // Compares calendar fields rather than elapsed time, checking year first, then month, then
        // day. With now on 1 March and ct on 28 February of the same year, nTurn is 1 and the
        // month-day form is used rather than the yesterday form. The yesterday prefix appears only
        // within one month when the day differs by exactly 1. A later day in the same month (nD <
        // 0) falls to the month-day form.
        Calendar nowC = Calendar.getInstance();
        Calendar ctC = Calendar.getInstance();
        ctC.setTimeInMillis(ct);

        int mn = nowC.get(Calendar.YEAR) - ctC.get(Calendar.YEAR);
        int nTurn = nowC.get(Calendar.MONTH) - ctC.get(Calendar.MONTH);
        int nD = nowC.get(Calendar.DAY_OF_MONTH) - ctC.get(Calendar.DAY_OF_MONTH);

        if (mn > 0) {
            return getYearTime(ct);
        } else if (nTurn > 0) {
            return getMonthTime(ct);
        } else if (nD > 1) {
            return getMonthTime(ct);
        } else if (nD == 1) {
            return getYesterdayTime(ct);
        } else if (nD == 0) {
            return getTodayTime(ct);
        } else {
            return getMonthTime(ct);
        }
    }

    /**
     * 获取日期（HH:mm）
     *
     * @param ct 时间戳
     */
    private static String getTodayTime(long ct) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(ct));
    }


    /**
     * 获取日期（昨天 HH:mm）
     *
     * @param ct 时间戳
     */
    private static String getYesterdayTime(long ct) {
        return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(ct));
    }


    /**
     * 获取日期（月日 HH:mm）
     *
     * @param ct 时间戳
     */
    private static String getMonthTime(long ct) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(ct));
    }

    /**
     * 获取日期（年月日 HH:mm）
     *
     * @param ct 时间戳
     */
    private static String getYearTime(long ct) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(new Date(ct));
    }


    /**
     * Takes the same branches as getMsgTime for every input, so the two methods return identical
     * text.
     */
    public static String getConvTime(long ct) {
        Calendar nowC = Calendar.getInstance();
        Calendar ctC = Calendar.getInstance();
        ctC.setTimeInMillis(ct);

        int mn = nowC.get(Calendar.YEAR) - ctC.get(Calendar.YEAR);
        int nTurn = nowC.get(Calendar.MONTH) - ctC.get(Calendar.MONTH);
        int nD = nowC.get(Calendar.DAY_OF_MONTH) - ctC.get(Calendar.DAY_OF_MONTH);
        if (mn > 0) {
            return getYearTime(ct);
        } else if (nTurn > 0) {
            return getMonthTime(ct);
        } else if (nD > 1) {
            return getMonthTime(ct);
        } else if (nD == 1) {
            return getYesterdayTime(ct);
        } else if (nD == 0) {
            return getTodayTime(ct);
        } else {
            return getMonthTime(ct);
        }
    }

    /**
     * 判断当前时间点时是否为今天某个消息
     *
     * @param ct 时间戳
     */
    public static boolean isToday(long ct) {

        Calendar nowC = Calendar.getInstance();
        Calendar ctC = Calendar.getInstance();
        ctC.setTimeInMillis(ct);
        int mn = nowC.get(Calendar.YEAR) - ctC.get(Calendar.YEAR);
        int nTurn = nowC.get(Calendar.MONTH) - ctC.get(Calendar.MONTH);
        int nD = nowC.get(Calendar.DAY_OF_MONTH) - ctC.get(Calendar.DAY_OF_MONTH);
        // All three fields must match; the same date in another year fails on mn.
        if (mn == 0 && nTurn == 0 && nD == 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取日期（年月日 HH:mm）
     *
     * @param ct 时间戳
     */
    public static String getFormatTime(long ct) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(new Date(ct));
    }

    private static String getMonthDay(long ct) {
        return new SimpleDateFormat("MM/dd", Locale.CHINA).format(new Date(ct));
    }

    private static String getYearDay(long ct) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(ct));
    }

    private static String getNowTime(long ct) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(ct));
    }

}
