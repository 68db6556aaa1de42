/*
 * Singleton that turns a byte count into a two-decimal string in B, KB, MB or GB, using 1024-based
 * units.
 */
package com.cylavik.im.image.util;

public class FormatSizeUtils {
    private FormatSizeUtils(){

    }

    public static FormatSizeUtils getInstance(){
        return FormatSizeUtilsHolder.instance;
    }

    /**
     * 获取文件的格式化大小
     */
    public String formatSize(long size) {
        // Negative sizes give an empty string; 0 gives "0.00B".
        if (size < 0) {
            return "";
        }

        StringBuilder leakSize = new StringBuilder();
        if (size < 1024) {
            // String.format uses the default locale, so the decimal separator may be a comma.
            leakSize.append(String.format("%.2f", (float) size));
            leakSize.append("B");
        } else if (size < 1024 * 1024) {
            // E.g. 1536 bytes gives 1.5 and prints "1.50KB".
            leakSize.append(String.format("%.2f", (float) size / 1024));
            leakSize.append("KB");
        } else if (size < 1024 * 1024 * 1024) {
            leakSize.append(String.format("%.2f", (float) size / 1024 / 1024));
            leakSize.append("MB");
        } else {
            leakSize.append(String.format("%.2f", (float) size / 1024 / 1024 / 1024));
            leakSize.append("GB");
        }
        return leakSize.toString();
    }

    private static class FormatSizeUtilsHolder {
        private static FormatSizeUtils instance = new FormatSizeUtils();
    }
}
