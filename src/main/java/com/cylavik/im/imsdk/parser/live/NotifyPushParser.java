/*
 * Handles command 5001 sync notifications: it decodes a NotifyRequest, puts its chat id and chat
 * type into a Bundle, and broadcasts the Bundle under event code 268435508. It then posts a
 * NotifyPushResponseTask with the message id through MarsManager. The message id is used only for
 * that task and is not placed in the Bundle, and a parse failure returns false with nothing sent.
 */
package com.cylavik.im.imsdk.parser.live;

import android.os.Bundle;

import com.chehaoduo.im.live.protobuf.SyncNotify;
import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.live.NotifyPushResponseTask;
import com.tencent.mars.xlog.Log;

public class NotifyPushParser implements IParser {
    private static final String TAG = NotifyPushParser.class.getSimpleName();

    @Override
    public boolean parseData(byte[] data) {
        try {
            Log.i(TAG, "NotifyPushParser");
            SyncNotify.NotifyRequest request = SyncNotify.NotifyRequest.parseFrom(data);

            Bundle bundle = new Bundle();
            bundle.putLong("chatId", request.getChatId());
            bundle.putInt("chatType", request.getChatType());
            LocalEventManager.getInstance().sendEvent(268435508, bundle);
            NotifyPushResponseTask responseTask = new NotifyPushResponseTask(request.getMsgid());
            MarsManager.postTask(responseTask);

            return true;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int getCmdId() {
        return 5001;
    }
}
