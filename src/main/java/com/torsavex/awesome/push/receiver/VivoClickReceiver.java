/*
 * Handles vivo notification clicks. handleData builds MessageData from the message and its skip
 * content, parsed as JiMessageContent. The push_message_id is reported with source 6, and the
 * listener is called.
 */
package com.torsavex.awesome.push.receiver;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.push.MessageData;
import com.torsavex.awesome.push.PushManager;
import com.torsavex.awesome.push.bean.JiMessageContent;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.HashMap;

public class VivoClickReceiver extends OpenClientPushMessageReceiver {

    public static final String TAG = "GZPUSH_VivoReceiver";

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        Log.i(TAG, "VIVO 点击：" + JSON.toJSON(msg));
        MessageData data = handleData(msg);
        // extr exists only when parsing reached it, so a failed parse skips the report. The
        // listener below is still called with the partial data.
        if (data != null && data.extr != null) {
            String messageId = data.extr.get("push_message_id");
            PushManager.getInstance().reportMessageReceived(messageId, 6);
        }

        if (PushManager.getInstance().getListener() != null) {
            PushManager.getInstance().getListener().onNotificationClicked(context, data);
        }

    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.i(TAG, "得到vivo token：" + regId);
    }

    /**
     * Never returns null. A null message gives an empty MessageData, and a parse failure returns
     * whatever fields were set before it.
     */
    private MessageData handleData(UPSNotificationMessage msg) {
        MessageData msgData = new MessageData();
        if (msg == null) {
            return msgData;
        }
        try {
            // messageId holds the vivo message id, while the report in
            // onNotificationMessageClicked reads push_message_id from the skip content.
            msgData.messageId = String.valueOf(msg.getMsgId());
            msgData.title = msg.getTitle();
            msgData.content = msg.getContent();
            JiMessageContent skipContent = JSON.parseObject(msg.getSkipContent(), JiMessageContent.class);
            // A missing m_content or n_extras makes this chain throw, and the catch below handles
            // it.
            msgData.data = skipContent.getmContent().getnExtras().getContent();
            msgData.extr = new HashMap<>();
            msgData.extr.put("content", skipContent.getmContent().getnExtras().getContent());
            msgData.extr.put("push_message_id", skipContent.getmContent().getnExtras().getPushMessageId());

        } catch (Exception e) {
            Log.i(TAG, "解析异常：" + e);
            e.printStackTrace();
        }
        return msgData;
    }

}
