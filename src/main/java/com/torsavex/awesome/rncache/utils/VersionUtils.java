/*
 * Compares version strings made only of digits as whole numbers.
 */
package com.torsavex.awesome.rncache.utils;

import android.text.TextUtils;

public class VersionUtils {
    /**
     * An empty newVersion gives false and an empty oldVersion gives true. Otherwise both are
     * parsed as longs, so "10" beats "9", while "1.2" or a value too large for a long gives false.
     */
    public static boolean isVersionNewer(String newVersion, String oldVersion) {
        if (TextUtils.isEmpty(newVersion)) {
            return false;
        }

        if (TextUtils.isEmpty(oldVersion)) {
            return true;
        }

        // 仅支持纯数字版本号，若不满足则返回false
        try {
            Long newVersionLong = Long.parseLong(newVersion);
            Long oldVersionLong = Long.parseLong(oldVersion);
            return newVersionLong > oldVersionLong;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
