/*
 * Receives push SDK callbacks and turns them into tracking events, local notifications or page
 * navigation. For clicked and pass-through messages, when the global config's app id is 14 the
 * message goes to INotificationService as a common push. Otherwise the message's data opens as a
 * URL through PushController. A received message reports the notification switch state and, only
 * for app id 14, posts a common push without sound. Pass-through handling is posted to the UI
 * thread, and tracking and delivery failures are caught and logged.
 */
package com.torsavex.beetle.mp.bsl.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.push.IPushListener;
import com.torsavex.awesome.push.MessageData;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.INotificationService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.log.RLogUtil;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;

import java.util.Map;

class GPushListener implements IPushListener {
    private static final String TAG = GPushListener.class.getSimpleName();

    @Override
    public void onReceivedRegistration(Context context, String type, String token) {
        // Registration is only logged; the token is not stored here.
        RLogUtil.logTaggedError(TAG, "onReceivedRegistration " + type + " " + token);
    }

    @Override
    public void onMessageClicked(Context context, MessageData messageData) {
        RLogUtil.logTaggedError(TAG, "onMessageClicked");
        // A null message is ignored before any tracking or navigation.
        if (messageData == null) {
            return;
        }
        try {
            // 打点上报
            Map<String, String> params = new ITrackingService.ParamsBuilder()
                    .setPageType("push")
                    .put("message", JSON.toJSONString(messageData))
                    .getParams();
            Common.getService(ITrackingMonitorService.class).trackEvent("1217330727000002", "", params);
            RLogUtil.log("onMessageClicked has data");
            // The click event has already been tracked with the whole message serialized to JSON.
            // App id 14 then reposts the message with sound, and any other app id navigates to
            // messageData.data with its title and content.
            if (Common.getService(IGlobalService.class).getGlobalConfig().getAppId() == 14) {
                LogHelper.tag(TAG).log("onMessageClicked data=" + messageData);
                sendCommonPush(context, "[onMessageClicked:Wrong content format!]", true, messageData);
            } else {
                PushController.openWithMessage(context, messageData.data, messageData.title, messageData.content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrackEvent(int errorCode, Map<String, String> extras) {
        try {
            String eventId = "";
            // Only error code 1000 has an event id. For any other code, for example 1001, eventId
            // stays empty and the method returns without tracking.
            switch (errorCode) {
                case 1000:
                    eventId = "220202360200001";
                    break;
            }
            if (TextUtils.isEmpty(eventId)) {
                return;
            }
            Common.getService(ITrackingMonitorService.class).trackEvent(eventId, "push_track", new ITrackingService.ParamsBuilder()
                    .putAll(extras).getParams());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(Context context, MessageData messageData) {
        RLogUtil.logTaggedError(TAG, "onMessageReceived");

        // 收到推送 上报推送开关状态
        reportNotificationStatus();

        // Unlike the click path, a plain receive navigates nowhere for other app ids. App id 14
        // reposts the message with sound off.
        if (Common.getService(IGlobalService.class).getGlobalConfig().getAppId() == 14) {
            LogHelper.tag(TAG).log("onMessageReceived data1=" + messageData);
            sendCommonPush(context, "[onMessageReceived:Wrong content format!]", false, messageData);
        }
    }

    @Override
    public void onMessagePassThroughReceived(Context context, MessageData messageData, int messageFrom) {
        RLogUtil.logTaggedError(TAG, "onMessagePassThroughReceived");

        if (messageData == null) {
            return;
        }

        try {
            // Notification and navigation work is posted to the UI thread, and a failure to post
            // it is swallowed.
            ThreadManager.runOnUi(() -> handlePassThrough(messageData, context));
        } catch (Exception e) {
        }
    }

    private void handlePassThrough(MessageData messageData, Context context) {
        // Uses the same branching as onMessageClicked, without the click tracking event.
        if (Common.getService(IGlobalService.class).getGlobalConfig().getAppId() == 14) {
            LogHelper.tag(TAG).log("onMessagePassThroughReceived data=" + messageData);
            sendCommonPush(context, "[onMessagePassThroughReceived:Wrong content format!]", true, messageData);
        } else {
            PushController.openWithMessage(context, messageData.data, messageData.title, messageData.content);
        }
    }

    private void reportNotificationStatus() {
        try {
            Map<String, String> params = new ITrackingService.ParamsBuilder()
                    .setPageType("push")
                    .setEventId("901577074777")
                    .put("status", String.valueOf(NotificationManagerCompat.from(Common.getInstance().getContext()).areNotificationsEnabled()))
                    .getParams();
            Common.getService(ITrackingService.class).trackClick(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCommonPush(Context context, String title, boolean sound, MessageData messageData) {
        try {
            // JsonUtil serializes the message as the notification payload. The title is the fixed
            // bracketed string each caller passes in.
            Common.getService(INotificationService.class).doCommonPush(context, title, sound, JsonUtil.toJson(messageData));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "[doCommonPush]:" + e.getMessage());
        }
    }
}
