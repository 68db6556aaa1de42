/*
 * Handles notification clicks from the push library's receiver by routing the message's data
 * through PushController; a null message is ignored. If routing throws, the error is logged and
 * the message is reported to Sentry as JSON. The inner try keeps a reporting failure from escaping
 * the receiver.
 */
package com.cylavik.framework.component.push;

import android.content.Context;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.push.MessageData;
import com.torsavex.awesome.push.receiver.NotificationClickdReceiver;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.track.SentryTrack;

import java.util.Map;

public class NotificationClickReceiver extends NotificationClickdReceiver {
    @Override
    public void onNotificationClicked(Context context, Intent intent, MessageData messageData) {
        if (messageData != null) {
            try {
                PushController.openPushTarget(context, messageData.data);
            } catch (Exception e) {
                DLog.d("NotificationClickReceiver", e.getMessage());
                try {
                    Map<String, String> params = new ArrayMap<>();
                    params.put("pushmessage", JSON.toJSONString(messageData));
                    SentryTrack.trackEvent("Push数据解析错误", "push", params);
                } catch (Exception e1) {
                    DLog.d("NotificationClickReceiver", e.getMessage());
                }
            }
        }
    }
}
