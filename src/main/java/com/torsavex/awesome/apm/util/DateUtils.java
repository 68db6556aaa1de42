/*
 * Parses a date string with a pattern the caller supplies into epoch milliseconds, using the
 * default locale and time zone.
 */
package com.torsavex.awesome.apm.util;

import java.text.SimpleDateFormat;

public class DateUtils {
    /**
     * 根据表达式把时间字符串转换成对应的时间戳,默认返回0
     *
     * @param dateString 待转换的时间字符串
     * @param pattern    时间格式表达式
     * @return long
     */
    public static long parseTimeMillis(String dateString, String pattern) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            return dateFormat.parse(dateString).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure yields 0, including a null or unparsable string or an invalid pattern.
        return 0;
    }
}
