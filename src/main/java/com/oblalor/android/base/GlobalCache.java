/*
 * Works out once per process whether this run is the first launch, an upgrade or a normal start,
 * by comparing the current version name with the one saved in the store from
 * Bra.getInstance("first_launch"). getLaunchState computes and caches the result in a static
 * field, and isAppUpgraded only reads that field. getLaunchState must therefore run before
 * isAppUpgraded can report anything but false.
 */
package com.oblalor.android.base;

import android.text.TextUtils;

import com.cylavik.bra.Bra;

import common.utils.VersionUtils;

public final class GlobalCache {
    /**
     * Holds "1" (first launch, or no store available), "2" (version changed) or "0" (same
     * version); stays null until getLaunchState runs.
     */
    private static String launchState;

    public static String getLaunchState() {
        // Once set, the cached value is returned for the rest of the process, so the store is read
        // and written at most once.
        if (!TextUtils.isEmpty(launchState)) {
            return launchState;
        }
        Bra bra = Bra.getInstance("first_launch");
        String currentVersion = VersionUtils.getVersionName();
        if (bra == null) {
            launchState = "1";
        } else {
            String previousVersion = bra.getString("app_version", null);
            if (TextUtils.isEmpty(previousVersion)) {
                // 第一次启动
                bra.putString("app_version", currentVersion);
                launchState = "1";
            } else if (!previousVersion.equals(currentVersion)) {
                // 版本升级
                bra.putString("app_version", currentVersion);
                launchState = "2";
            } else {
                // 未升级
                launchState = "0";
            }
        }
        return launchState;
    }

    /**
     * Reads only the cached field and never computes it, so it returns false until getLaunchState
     * has been called.
     */
    public static boolean isAppUpgraded() {
        return TextUtils.equals("2", launchState);
    }
}
