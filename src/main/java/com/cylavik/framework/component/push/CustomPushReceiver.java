/*
 * Handles push-library callbacks. A message arrival or a notification click posts a
 * RefreshMessageCenterEvent on the event bus so the message count can be refreshed, and an arrival
 * also tracks whether system notifications are enabled. A message click tracks the click and
 * passes the message's data string to PushController to open a page. If that throws, the message
 * is serialized to JSON and reported to Sentry, and the exception is not propagated. A null
 * message is reported to Sentry as empty push data. Token callbacks only log.
 */
package com.cylavik.framework.component.push;

import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.push.IPushListener;
import com.torsavex.awesome.push.MessageData;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.data.event.RefreshMessageCenterEvent;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.Map;

class CustomPushReceiver implements IPushListener {
    private static final String TAG = CustomPushReceiver.class.getSimpleName();

    @Override
    public void onNotificationClicked(Context context, MessageData message, int action) {
        DLog.d(TAG, "onMessagePassThroughReceived");
        EventBusService.getInstance().post(new RefreshMessageCenterEvent());
    }

    @Override
    public void onMessageArrived(Context context, MessageData message) {
        DLog.d(TAG, "onMessageReceived");
        // Tracking runs before the refresh event is posted, and it catches its own exceptions, so
        // a tracking failure cannot stop the event.
        trackNotificationStatus();
        // 更新消息数
        EventBusService.getInstance().post(new RefreshMessageCenterEvent());
    }

    private void trackNotificationStatus() {
        try {
            // Reads notification permission from the application context rather than the
            // callback's context.
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(Common.getInstance().getAppContext());
            boolean isEnabled = notificationManagerCompat.areNotificationsEnabled();
            // The status parameter is the text "true" or "false".
            new CommonBeseenTrack(PageType.PUSH, CustomPushReceiver.class)
                    .setEventId("901577074777").putParams("status", String.valueOf(isEnabled)).asyncCommit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenReceived(Context context, String id, String token) {
        DLog.d(TAG, "onReceivedRegistration " + id + " " + token);
    }

    /**
     * 点击Push通知 跳转并且解析参数
     *
     * @param context     context
     * @param miPushMessage miPushMessage 消息内容的对象
     */
    @Override
    public void onMessageClicked(Context context, MessageData miPushMessage) {
        DLog.d(TAG, "onMessageClicked");
        // A null message skips routing entirely and is only reported.
        if (miPushMessage != null) {
            try {
                // push点击埋点
                new CommonClickTrack(PageType.PUSH, CustomPushReceiver.class).putParams("message", JSON.toJSONString(miPushMessage)).setEventId("1217330727000002").asyncCommit();
                // The click is tracked before routing. If building that track throws, routing is
                // skipped and control goes to the catch.
                PushController.openPushTarget(context, miPushMessage.data);
            } catch (Exception e) {
                // Reporting has its own try, so a failure while serializing or reporting only
                // writes a log line and never leaves this callback.
                try {
                    Map<String, String> params = new ArrayMap<>();
                    params.put("pushmessage", JSON.toJSONString(miPushMessage));
                    SentryTrack.trackEvent("Push数据解析错误", "push", params);
                } catch (Exception e1) {
                    DLog.d("CustomPushReceiver", e.getMessage());
                }
            }
        } else {
            try {
                Map<String, String> params = new ArrayMap<>();
                params.put("pushmessage", "miPushMessage == null");
                SentryTrack.trackEvent("Push数据为空", "push", params);
            } catch (Exception e) {
                DLog.d("CustomPushReceiver", e.getMessage());
            }
        }
    }
}
