/*
 * Decodes a KFNotifyRequest protobuf payload for command 8000, copies its message id, sequence and
 * log id into a Bundle, and broadcasts the Bundle through LocalEventManager under event code
 * 268435529. It returns true on success and false when the bytes fail to parse. Unlike the other
 * push parsers here, it posts no response task.
 */
package com.cylavik.im.imsdk.parser.kf;

import android.os.Bundle;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.pigeon.protocol.protobuf.KFNotify;

/**
 * 通用提示推送解析Parser
 */
public class KFNotifyPushParser implements IParser {
    private static final String TAG = KFNotifyPushParser.class.getSimpleName();

    @Override
    public boolean parseData(byte[] data) {
        try {
            Log.i(TAG, "KFNotifyPushParser");
            KFNotify.KFNotifyRequest request = KFNotify.KFNotifyRequest.parseFrom(data);

            // Only these three fields travel with the event. Unset protobuf fields arrive as their
            // defaults, 0 or an empty string.
            Bundle bundle = new Bundle();
            bundle.putLong("msgId", request.getMsgid());
            bundle.putInt("sequence", request.getSequence());
            bundle.putString("logId", request.getLogId());
            Log.i(TAG, "KFNotifyPushParser{" +
                    ", msgId=" + request.getMsgid() +
                    ", sequence=" + request.getSequence() +
                    ", logId=" + request.getLogId() +
                    "}");
            LocalEventManager.getInstance().sendEvent(268435529, bundle);
            return true;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int getCmdId() {
        return 8000;
    }
}
