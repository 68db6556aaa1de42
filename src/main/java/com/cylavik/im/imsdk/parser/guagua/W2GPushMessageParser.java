/*
 * A parser for command 1016 that decodes the payload as a W2GPushRequest and acts on none of its
 * fields. A decode failure is only logged, and parseData returns true either way.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.parser.IParser;
import com.cylavik.pigeon.protocol.protobuf.W2GPush;
import com.tencent.mars.xlog.Log;

public class W2GPushMessageParser implements IParser {

    private static final String TAG = W2GPushMessageParser.class.getSimpleName();

    @Override
    public int getCmdId() {
        return 1016;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            W2GPush.W2GPushRequest w2GPushRequest = W2GPush.W2GPushRequest.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }

        return true;
    }

}
