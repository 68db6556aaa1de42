/*
 * Registers for push only when both the user's own push switch and the system notification setting
 * allow it.
 */
package com.oblalor.android.push;

import android.content.Context;
import android.text.TextUtils;

import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.utils.NotificationManagerUtils;

import tech.cylavik.component.push.PushManager;

/**
 * 针对通知做特殊逻辑处理的工具类
 */
public class LimitPushHelper {

    /**
     * 用户开启推送且系统通知已打开时，注册推送
     */
    public static void registerPushIfAllowed(Context context, String deviceId, String stopType) {
        // The preference defaults to true, so a user who never set it counts as opted in.
        boolean openPush = SharePreferenceManager.getInstance(context).getBoolean("sp_key_user_open_push", true) && NotificationManagerUtils.areNotificationsEnabled();
        if (openPush) {
            // A null or empty stopType sends "-1"; otherwise the current user id is sent.
            PushManager.getInstance().registPush(context, deviceId, TextUtils.isEmpty(stopType) ? "-1" : UserHelper.getInstance().getUserId());
        }
    }
}
