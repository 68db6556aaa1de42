/*
 * Tracks changes to the app's notification permission and records a daily launch date in shared
 * preferences. notificationStatus starts at -1, which makes trackNotificationStatusChange send
 * nothing until the field is set to 0 or 1. After that, each call that sees a different enabled
 * state stores the new state, sends a tracking page event, and saves today's date, so
 * isFirstLaunchToday is false for the rest of that day. Nothing is tracked until the privacy
 * agreement has been accepted.
 */
package com.torsavex.cylavik.bls.common.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;

/**
 * 通知工具类
 */
public class NotificationUtil {

    /**
     * 0:关；1:开； -1：未初始化状态
     */
    public static int notificationStatus = -1;

    /**
     * 是否允许发送通知
     *
     * @return true：允许；false：不允许
     */
    public static boolean areNotificationsEnabled2() {
        boolean enable = NotificationManagerCompat.from(Common.getInstance().getContext()).areNotificationsEnabled();
        return enable;
    }

    /**
     * Returns true when no date is stored, or when the stored yyyy-MM-dd string differs from
     * today's. It returns false only once saveLaunchDate has run on the same day.
     */
    public static boolean isFirstLaunchToday() {
        //读取存储的当前日期
        String SaveCurrentData = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("trackLaunchEvery_date");
        boolean isSameDay = false;
        String CurrentData2 = DateUtil.formatCurrentTime("yyyy-MM-dd");
        //已经保存的日期是否相同
        if (TextUtils.isEmpty(SaveCurrentData)) {
            isSameDay = true;
        } else {
            if (!TextUtils.equals(CurrentData2, SaveCurrentData)) {
                isSameDay = true;
            }
        }
        return isSameDay;
    }

    public static void saveLaunchDate() {
        Context context = Common.getInstance().getContext();
        String CurrentData2 = DateUtil.formatCurrentTime("yyyy-MM-dd");
        SharePreferenceManager.getInstance(context).putString3("trackLaunchEvery_date", CurrentData2);
    }

    public static void trackNotificationStatusChange() {
        if (!Common.getService(PrivacyService.class).isPrivacyAgreed()) {
            return;
        }
        if (notificationStatus == -1) {
            return;//未初始化状态
        }
        // Example: the field holds 1 and the permission is now off, so the current value is 0. The
        // field becomes 0 and one event is sent. A later call with the permission still off sends
        // nothing.
        int curNotificationStatus = areNotificationsEnabled2() ? 1 : 0;
        if (curNotificationStatus != notificationStatus) {
            notificationStatus = curNotificationStatus;
            // The status is queried again and sent as "true" or "false", while the field uses 1
            // and 0. isTodayFirstLaunch is read before saveLaunchDate, so it reflects the state
            // before this event.
            TrackingHelper.trackPage((new ITrackingService.ParamsBuilder())
                    .put("status", String.valueOf(areNotificationsEnabled2()))
                    .put("isTodayFirstLaunch", isFirstLaunchToday() ? "1" : "0")
                    .put("isSupplement", "1")
                    .setEventId("901577074772").getParams());
            saveLaunchDate();
        }
    }
}
