/*
 * Handles callbacks from the Getui SDK service. A pass-through payload is turned into a String,
 * parsed as JSON into MessageData by parseMessage and parseExtras, reported to PushManager with
 * the value 3, and passed to the registered listener's onMessageClicked when it has a message ID.
 * Client IDs and device tokens are both saved through PushManager under "g_token". The
 * online-state, command, notification and service-pid callbacks do nothing.
 */
package com.torsavex.awesome.push.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.push.MessageData;
import com.torsavex.awesome.push.PushManager;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetuiIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        final String data = new String(msg.getPayload());
        Log.i("GZPUSH_GETUI", "onReceiveMessageData：" + data);

        // parseMessage never returns null, so the fields below can be read directly; an empty or
        // non-JSON payload leaves the MessageData as its constructor made it.
        final MessageData messageData = parseMessage(data);
        //上报收到消息
        PushManager.getInstance().reportMessageReceived(messageData.messageId,3);

        // Receipt is reported before this check, so it happens even with no listener; dispatch
        // needs both a listener and a non-empty messageId.
        if (PushManager.getInstance().getListener() != null) {
            //交给注册的Listener处理点击
            Log.d(TAG, "极光接收者，触发点击");
            // optString yields "" for a missing key, so a payload without push_message_id is
            // reported but never dispatched.
            if (messageData.messageId != null && messageData.messageId.length() != 0) {
                PushManager.getInstance().getListener().onMessageClicked(context, messageData);
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    /**
     * 收到设备token后保存
     */
    @Override
    public void onReceiveDeviceToken(Context context, String clientId) {
        super.onReceiveDeviceToken(context, clientId);
        Log.i("GZPUSH_GETUI", "个推注册：" + clientId);

        // onReceiveClientId below writes the same "g_token" key, so whichever of the two callbacks
        // runs later makes the last saveToken call.
        PushManager.getInstance().saveToken(clientId, "g_token", true);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);

        Log.i("GZPUSH_GETUI", "个推注册：" + clientid);
        PushManager.getInstance().saveToken(clientid, "g_token", true);
    }

    /**
     * 解析个推推送过来的数据
     */
    private MessageData parseMessage(String jsonMsg) {
        // Example: {"push_message_id":"7","content":"hi"} gives messageId "7", data "hi", bubble
        // "" because badge is absent, and extr holding both keys.
        MessageData result = new MessageData();
        if (!TextUtils.isEmpty(jsonMsg)) {
            try {
                final JSONObject jsonObject = new JSONObject(jsonMsg);
                result.messageId = jsonObject.optString("push_message_id");
                result.data = jsonObject.optString("content");
                result.bubble = jsonObject.optString("badge");
                result.extr=parseExtras(jsonObject);
            } catch (JSONException ignore) {

            }
        }
        return result;
    }
    public Map<String, String> parseExtras(JSONObject extras) {
        // Copies every top-level key, including the three read above. The try wraps the whole
        // loop, so a JSONException on one key ends copying and returns only the keys read before
        // it.
        Map<String, String> extrasMap = new HashMap<>();
        try {
            Iterator<String> keys = extras.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extrasMap.put(key, extras.getString(key));
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return extrasMap;
    }
}
