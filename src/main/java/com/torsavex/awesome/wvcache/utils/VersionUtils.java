/*
 * Decides whether a resource version is newer than the cached one by comparing them as whole
 * numbers.
 */
package com.torsavex.awesome.wvcache.utils;

import android.text.TextUtils;

public class VersionUtils {

    /**
     * Numeric comparison means "10" beats "9". An empty resource version or any non-numeric value
     * gives false, and an empty cache version gives true.
     */
    public static boolean isNewerVersion(String resVersion, String cacheVersion) {
        if (TextUtils.isEmpty(resVersion)) {
            return false;
        }
        if (TextUtils.isEmpty(cacheVersion)) {
            return true;
        }
        try {
            long resVersionInt = Long.parseLong(resVersion);
            long cacheVersionInt = Long.parseLong(cacheVersion);
            return resVersionInt > cacheVersionInt;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
