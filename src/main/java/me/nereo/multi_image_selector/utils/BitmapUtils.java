/*
 * Formats a byte count as megabytes above 1 MB, else kilobytes, each rounded up to two decimals.
 */
package me.nereo.multi_image_selector.utils;

import java.math.BigDecimal;

public final class BitmapUtils {

    public static String formatSize(long size) {
        BigDecimal bigDecimal = new BigDecimal(size);
        float mb = bigDecimal.divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_UP).floatValue();
        // Exactly 1048576 bytes gives 1.00 MB, which is not above 1, so it prints "1024.0KB".
        if (mb > 1) {
            return mb + "MB";
        } else {
            float kb = bigDecimal.divide(new BigDecimal(1024), 2, BigDecimal.ROUND_UP).floatValue();
            return kb + "KB";
        }
    }
}
