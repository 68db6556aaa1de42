/*
 * A parser for command 1015 that decodes a SyncPushRequest and runs its chat id through
 * TypeConvert.parseLong. A decode failure is logged twice, once as text and once as a stack trace.
 * parseData returns true whether or not decoding succeeds.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.cylavik.pigeon.protocol.protobuf.SyncPush;
import com.tencent.mars.xlog.Log;

public class SyncPushMessageParser implements IParser {

    private static final String TAG = "SyncPushMessageParser";

    @Override
    public int getCmdId() {
        return 1015;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            SyncPush.SyncPushRequest syncPushRequest = SyncPush.SyncPushRequest.parseFrom(data);
            TypeConvert.parseLong(syncPushRequest.getChatId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.e(TAG, "%s", e.toString());
            Log.printErrStackTrace(TAG, e, "");
        }

        return true;
    }

}
