/*
 * Handles a tap on a notification by passing the message's data field to PushController for
 * dispatch. A dispatch failure is logged and reported through SentryTrack with the whole message
 * as JSON. A null message does nothing.
 */
package com.oblalor.android.push;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.oblalor.android.openapi.PushController;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.utils.DLog;

import java.util.Map;

import tech.cylavik.component.push.MessageData;
import tech.cylavik.component.push.receiver.NotificationClickdReceiver;

public class NotificationClickReceiver extends NotificationClickdReceiver {

    @Override
    public void onNotificationClicked(Context context, Intent intent, MessageData pushMessage) {
        if (pushMessage != null) {
            try {
                new PushController().dispatchPush(context, pushMessage.data);
            } catch (Exception e) {
                // The exception is logged before the report is built, so it is recorded even if
                // reporting throws.
                DLog.d("NotificationClickReceiver", e.getMessage());
                try {
                    // 上报异常到sentry
                    Map<String, String> map = new ArrayMap<>();
                    map.put("pushmessage", JSON.toJSONString(pushMessage));
                    SentryTrack.report("Push数据解析错误", "push", map);
                } catch (Exception e2) {
                    // If building or sending the report fails, this logs the dispatch failure e
                    // again, not e2.
                    DLog.d("NotificationClickReceiver", e.getMessage());
                }
            }
        }
    }
}
