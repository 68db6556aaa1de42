/*
 * Tracks the system notification permission and limits a launch statistic to once per day through
 * a date stored in shared preferences. shouldTrackLaunchToday and saveLaunchTrackDate share the
 * trackLaunchEvery_date key. checkNotificationStateChange compares the current permission with
 * lastNotificationState and, when it changed, sends a supplemental track and saves the date.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.track.NotificationsEnabledLaunchTrack;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

/**
 * Description 通知功能辅助类：
 * 1.获取系统通知是否开启
 */
public class NotificationUtil {

    /**
     * -1 means not yet known, 1 means enabled and 0 disabled; while it is -1,
     * checkNotificationStateChange does nothing.
     */
    public static int lastNotificationState = -1;

    public static boolean areNotificationsEnabled2() {
        return NotificationManagerCompat.from(Common.getInstance().getApplicationContext()).areNotificationsEnabled();
    }

    public static boolean shouldTrackLaunchToday() {
        final String formatString = "yyyy-MM-dd";
        String dateString = SharePreferenceManager.getInstance(Common.getInstance().getApplicationContext()).getString("trackLaunchEvery_date");
        String todayString = DateUtil.formatCurrentTime(formatString);
        // Dates are compared as yyyy-MM-dd strings, so a saved date from any earlier day, or no
        // saved date, allows tracking again.
        return TextUtils.isEmpty(dateString) || !TextUtils.equals(todayString, dateString);
    }

    public static void saveLaunchTrackDate() {
        Context context = Common.getInstance().getApplicationContext();

        final String formatString = "yyyy-MM-dd";
        String todayString = DateUtil.formatCurrentTime(formatString);
        SharePreferenceManager.getInstance(context).putString2("trackLaunchEvery_date", todayString);
    }

    public static void checkNotificationStateChange() {
        if (SharePreferenceManager.getInstance(Common.getInstance().getApplicationContext()).getBooleanOrFalse("sp_key_permission_guide") && lastNotificationState != -1) {
            int currentNotificationState = areNotificationsEnabled2() ? 1 : 0;
            if (currentNotificationState != lastNotificationState) {
                lastNotificationState = currentNotificationState;
                // Saving today's date here makes shouldTrackLaunchToday return false for the rest
                // of the day.
                new NotificationsEnabledLaunchTrack().putParams("isSupplement", "1").asyncCommit();
                saveLaunchTrackDate();
            }
        }

    }
}
