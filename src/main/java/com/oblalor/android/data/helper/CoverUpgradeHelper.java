/*
 * Runs a one-time upgrade step. scheduleUpgrade rejects a null context and queues performUpgrade
 * through ThreadManager.runDelayed with a delay of 100. performUpgrade checks a preference flag
 * and, on its first run, records the upgrade and blanks the stored token and phone when no user is
 * logged in.
 */
package com.oblalor.android.data.helper;

import android.content.Context;

import com.oblalor.android.data.preference.SharePreferenceManager;

import common.base.ThreadManager;

/**
 * 如果有升级时，需要清除缓存之类的操作
 */
public class CoverUpgradeHelper {

    public static void scheduleUpgrade(final Context context) {
        if (context == null) {
            throw new NullPointerException("The context is null, please ensure the context instance.");
        }

        ThreadManager.runDelayed(new Runnable() {
            @Override
            public void run() {
                performUpgrade(context);
            }
        }, 100);
    }

    private static void performUpgrade(Context context) {

        SharePreferenceManager sm = SharePreferenceManager.getInstance(context);
        // The flag defaults to true, so a missing key means the step has not run yet. Writing
        // false first stops later calls from repeating it.
        boolean isFirstUpgrade = sm.getBoolean("upgrade_version_5800", true);
        if (isFirstUpgrade) {
            // 标识为已升级
            sm.putBoolean("upgrade_version_5800", false);
            sm.putInt("last_version_code", 7110);

            if (!UserHelper.getInstance().isLoggedIn()) {
                UserHelper.getInstance().setToken("");
                UserHelper.getInstance().setPhone("");
            }
        }
    }

}
