/*
 * Receives push events and turns them into app actions. A pass-through message is shown as a local
 * notification whose tap goes to NotificationClickReceiver, and both pass-through and normal
 * messages tell MessageCenter that a new message exists. A click is tracked and then dispatched
 * through PushController. A failure there, or a null message, is reported through SentryTrack
 * instead. Registration and other push actions re-register with PushManager using an empty device
 * id and "-1".
 */
package com.oblalor.android.push;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.openapi.PushController;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.statistic.track.push.PushNotificationClickTrack;
import com.oblalor.android.utils.DLog;

import java.util.HashMap;
import java.util.Map;

import tech.cylavik.component.push.IPushListener;
import tech.cylavik.component.push.MessageData;
import tech.cylavik.component.push.PushManager;

public class CustomPushReceiver implements IPushListener {
    private static final String logTag = "CustomPushReceiver";

    @Override
    public void onMessagePassThroughReceived(Context context, MessageData pushMessage, int targetType) {
        DLog.d(logTag, "onMessagePassThroughReceived");
        // Title and content go in empty. The message and its target type are passed on, and a tap
        // on the notification is bound to NotificationClickReceiver.
        new Notification().setNotification(context, "", "", pushMessage, targetType, R.drawable.ic_launcher, NotificationClickReceiver.class);
        MessageCenter.getInstance().notifyNewMessage();
        return;
    }

    @Override
    public void onMessageReceived(Context context, MessageData pushMessage) {
        DLog.d(logTag, "onMessageReceived");
        MessageCenter.getInstance().notifyNewMessage();
        return;
    }

    @Override
    public void onMessageClicked(Context context, MessageData miPushMessage) {
        DLog.d(logTag, "onMessageClicked");
        if (miPushMessage != null) {
            try {
                // 统计
                new PushNotificationClickTrack(context, JSON.toJSONString(miPushMessage)).asyncCommit();
                // Only the message's data field is dispatched. An exception from either the
                // tracking or the dispatch lands in the catch below.
                new PushController().dispatchPush(context, miPushMessage.data);
            } catch (Exception e) {
                try {
                    // 上报异常到sentry
                    Map<String, String> map = new ArrayMap<>();
                    map.put("pushmessage", JSON.toJSONString(miPushMessage));
                    SentryTrack.report("Push数据解析错误", "push", map);
                } catch (Exception e2) {
                    // If the report itself fails, this logs the message of the first failure, e,
                    // rather than e2.
                    DLog.d(logTag, e.getMessage());
                }
            }
        } else {
            // 上报异常到sentry
            try {
                Map<String, String> map = new ArrayMap<>();
                map.put("pushmessage", "miPushMessage == null");
                SentryTrack.report("Push数据为空", "push", map);
            } catch (Exception e2) {
                DLog.d(logTag, e2.getMessage());
            }
        }
        return;
    }

    @Override
    public void onReceivedOtherJiPushActions(Context context, Intent intent) {
        DLog.d(logTag, "onReceivedOtherJiPushActions ");
        // Same call as in onReceivedRegistration: an empty device id and "-1", the value
        // LimitPushHelper passes when no stopType is given.
        PushManager.getInstance().registPush(context, "", "-1");
        return;
    }

    @Override
    public void onReceivedRegistration(Context context, String jToken) {
        DLog.d(logTag, "onReceivedRegistration " + jToken);
        PushManager.getInstance().registPush(context, "", "-1");
        // Registration above still runs for a null or empty token. Such a token is then reported,
        // with that same value in the map.
        if (TextUtils.isEmpty(jToken)) {
            Map<String, String> map = new HashMap<>();
            map.put("jToken", jToken);
            SentryTrack.report("push-极光初始化失败", "push", map);
        }
        return;
    }
}
