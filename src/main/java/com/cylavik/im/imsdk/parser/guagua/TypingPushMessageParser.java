/*
 * Relays a typing indicator push (command 1031). parseData decodes the TypingSendRequest and posts
 * a TypingPushTask with its from and to fields through MarsManager. If decoding fails, the error
 * is logged and no task is posted, but the method still returns true.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.guagua.TypingPushTask;
import com.cylavik.pigeon.protocol.protobuf.TypingSend;
import com.tencent.mars.xlog.Log;

public class TypingPushMessageParser implements IParser {

    private static final String TAG = TypingPushMessageParser.class.getSimpleName();

    @Override
    public int getCmdId() {
        return 1031;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            TypingSend.TypingSendRequest typingSendRequest = TypingSend.TypingSendRequest.parseFrom(data);
            MarsManager.postTask(new TypingPushTask(typingSendRequest.getFrom(), typingSendRequest.getTo()));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }

        return true;
    }

}
