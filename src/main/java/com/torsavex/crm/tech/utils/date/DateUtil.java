/*
 * Formats the current system time with the caller's SimpleDateFormat pattern, and the class cannot
 * be instantiated because its constructor always throws.
 */
package com.torsavex.crm.tech.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date 时间处理类
 */
@SuppressWarnings("all")
public final class DateUtil {

    private static final String TAG = DateUtil.class.getSimpleName();

    private DateUtil() {
        throw new AssertionError();
    }

    /**
     * 格式化当前系统时间
     */
    public static String formatNow(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date());
    }
}
