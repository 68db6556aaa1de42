package com.torsavex.cylavik.bls.common.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Calendar-day helpers on millisecond timestamps, in the device's time zone.
 */
public class TimeUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Number of the local calendar day the timestamp falls on (days since 1970-01-01).
     */
    public static long getDateNumber(long time) {
        long local = time + TimeZone.getDefault().getOffset(time);
        return Math.floorDiv(local, DAY_MILLIS);
    }

    /**
     * Whether both timestamps fall on the same local calendar day.
     */
    public static boolean isSameDay(long a, long b) {
        return getDateNumber(a) == getDateNumber(b);
    }

    /**
     * Whether the timestamp lies maxDays or more calendar days before today, i.e. outside a cache
     * that keeps today and the maxDays - 1 days before it.
     */
    public static boolean isExpired(long time, int maxDays) {
        return getDateNumber(System.currentTimeMillis()) - getDateNumber(time) >= maxDays;
    }

    /**
     * Short time text for message lists: "HH:mm" for today, "昨天" for yesterday, otherwise the
     * date, on local calendar days.
     */
    public static String formatShortTime(long timestamp) {
        long days = getDateNumber(System.currentTimeMillis()) - getDateNumber(timestamp);
        if (days <= 0) {
            return new SimpleDateFormat("HH:mm").format(new Date(timestamp));
        } else if (days == 1) {
            return "昨天";
        }
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(timestamp));
    }

    /**
     * Date text for the browse history headers: "今天" for today, "昨天" for yesterday, otherwise
     * the date as yyyy-MM-dd, on local calendar days.
     */
    public static String formatRelativeDate(long timestamp) {
        long days = getDateNumber(System.currentTimeMillis()) - getDateNumber(timestamp);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
    }
}
