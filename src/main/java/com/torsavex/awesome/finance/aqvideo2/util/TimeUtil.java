/*
 * Formats a count of seconds as zero-padded minutes and seconds.
 */
package com.torsavex.awesome.finance.aqvideo2.util;

import java.util.Locale;

/**
 * 时间格式化工具
 */
public final class TimeUtil {

    /**
     * 秒数格式化为 分:秒（mm:ss）
     */
    public static String formatDuration(long totalSeconds) {
        // Minutes are not split into hours, so 3725 s gives "62:05".
        long min  = totalSeconds / 60;
        long s = totalSeconds % 60;
        return String.format(Locale.CHINA,"%02d:%02d", min, s);
    }
}
