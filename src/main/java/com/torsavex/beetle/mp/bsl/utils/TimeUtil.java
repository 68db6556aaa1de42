/*
 * Shared time constants: millisecond counts for a second and a day, and date-format pattern
 * strings for full timestamps, dates, month-day and hour-minute, some with Chinese year, month and
 * day characters.
 */
package com.torsavex.beetle.mp.bsl.utils;

public class TimeUtil {
    public static final int MILLISCOND = 1000;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, well within int range.
     */
    public static final int DAY = 24 * 60 * 60 * MILLISCOND;
    public static final String TIME = "yyyy-MM-dd HH:mm";
    public static final String DATE = "yyyy年MM月";
    public static final String TIMESELL = "yyyy年MM月dd日";
    public static final String TIME_DAY = "yyyy-MM-dd";
    public static final String TIMESTAMP = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_CURRENT_DAY = "HH:mm";
    public static final String TIME_CURRENT_YEAR = "MM-dd";
    public static final String TIMEMSG = "MM月dd日";
    public static final String TIMEAPPOINT = "MM月dd日 HH:mm";
    public static final String TIMEMSGDETAIL = "yyyy年MM月dd日 HH:mm";
}
