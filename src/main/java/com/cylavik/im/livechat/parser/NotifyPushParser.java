/*
 * Decodes a sync notification and forwards only its chat id and chat type, packed in a Bundle
 * under the keys "chatId" and "chatType", as local event 268435508. It then acknowledges the push
 * by message id. Unlike the other parsers, it checks no chat id and builds no message entity. A
 * decode failure returns false with no event and no acknowledgement.
 */
package com.cylavik.im.livechat.parser;

import android.os.Bundle;

import com.chehaoduo.im.live.protobuf.SyncNotify;
import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.NotifyPushResponseTask;
import com.tencent.mars.xlog.Log;

public class NotifyPushParser implements IParser {

    private static final String TAG = "NotifyPushParser";

    @Override
    public boolean parseData(byte[] data) {
        try {
            Log.i(TAG, "NotifyPushParser");
            SyncNotify.NotifyRequest request = SyncNotify.NotifyRequest.parseFrom(data);
            Bundle mBundle = new Bundle();
            mBundle.putLong("chatId", request.getChatId());
            mBundle.putInt("chatType", request.getChatType());

            LocalEventManager.getInstance().sendEvent(268435508, mBundle);
            MarsManager.submit(new NotifyPushResponseTask(request.getMsgid()));

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return false;
        }
        // Reached only after both the event and the acknowledgement have been issued.
        return true;
    }

    @Override
    public int getCmdId() {
        return 5001;
    }
}
