/*
 * Formats millisecond timestamps with SimpleDateFormat patterns, including a relative label for
 * recent times.
 */
package tech.cylavik.com.message_center;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static final String DATE ="yyyy年MM月dd日";
    public static final String TIMESTAMP = "yyyy年MM月dd日 HH:mm";

    public static String formatCurrentTime(String formate){
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat =  new SimpleDateFormat(formate, Locale.SIMPLIFIED_CHINESE);
        return dateFormat.format(date);
    }

    /**
     * Uses the device's default locale, unlike formatCurrentTime, which fixes Simplified Chinese.
     */
    public static String formatTime(long sTime,String formate){
        SimpleDateFormat dateFormat =  new SimpleDateFormat(formate);
        Date date = new Date(sTime);
        return dateFormat.format(date);

    }


    /**
     * Buckets by elapsed milliseconds, not calendar days: 20 hours ago gives HH:mm, 30 hours ago
     * gives the fixed yesterday label, and 50 hours ago gives the full date.
     */
    public static String getFriendlyTime(long sTime) {

        long curMils = System.currentTimeMillis();
        long between = curMils - sTime;
        if (between <  24 * 60 * 60 * 1000) {
            return formatTime(sTime,"HH:mm");
        } else if (between < 48 * 60 * 60 * 1000) {
            return "昨天";
        } else {
            return formatTime(sTime,"yyyy年MM月dd日");
        }
    }
}
