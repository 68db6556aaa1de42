/*
 * Receives Huawei HMS push callbacks. New tokens are saved through PushManager under "h_token"; a
 * pass-through message's data is parsed by PassthroughUtils, reported with the value 4, and handed
 * to HwPushThread, which checks MessageDao so that message IDs already stored are not passed to
 * the listener again.
 */
package com.torsavex.awesome.push.service;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.push.MessageData;
import com.torsavex.awesome.push.PushManager;
import com.torsavex.awesome.push.Util.PassthroughUtils;
import com.torsavex.awesome.push.db.Message;
import com.torsavex.awesome.push.db.MessageDao;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class HuaweiMessagePushService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Log.i("GZPUSH_PushService", "华为注册：" + token);

        PushManager.getInstance().saveToken(token, "h_token", true);
    }

    /**
     * 处理华为透传消息
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        if (message != null) {
            Log.i("GZPUSH_PushService", "华为透传：" + (message == null ? "null" : JSON.toJSONString(message)));

            //解析透传数据
            MessageData messageData = PassthroughUtils.parseMessageData(message.getData());
            // A null from the parser ends handling before anything is reported or stored.
            if (messageData == null) return;
            //上报消息
            PushManager.getInstance().reportMessageClicked(messageData.messageId,4);
            new HwPushThread(messageData.messageId, messageData).start();
        }
    }

    /**
     * 去重后分发消息的线程
     */
    private class HwPushThread extends Thread {
        private String messageId;
        private MessageData data;

        HwPushThread(String messageId, MessageData data) {
            this.messageId = messageId;
            this.data = data;
        }

        @Override
        public void run() {
            // A messageId already in the table is dropped silently; a new one is inserted, with
            // the current time in milliseconds as a string, before the listener is called, so a
            // later repeat of that ID finds it.
            MessageDao dao = new MessageDao(getApplicationContext());
            //消息未处理过则记录并交给Listener
            if (dao.countByMessageId(messageId) <= 0) {
                dao.insertMessage(new Message(0, messageId, System.currentTimeMillis() + ""));
                if (PushManager.getInstance().getListener() != null) {
                    // The listener gets PushManager's context rather than this service's, plus the
                    // same value 4 used for reporting.
                    PushManager.getInstance().getListener().onMessageReceived(PushManager.getInstance().getContext(), data,4);
                }
            }
        }
    }

}
