/*
 * Decodes long-link packets for command id 1003 as a Kickout protobuf and passes the reason and
 * message to the listener given at construction. IMLibManager builds it and registers it with
 * MarsManager.
 */
package com.cylavik.im.model.comm.longlink;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.model.comm.KickoutListener;
import com.cylavik.im.parser.IParser;
import com.cylavik.pigeon.protocol.protobuf.Kickout;
import com.tencent.mars.xlog.Log;

public class KickoutMessageParser implements IParser {

    private static final String TAG = KickoutMessageParser.class.getSimpleName();
    private KickoutListener mKickoutListener;

    public KickoutMessageParser(KickoutListener listener) {
        this.mKickoutListener = listener;
    }

    @Override
    public int getCmdId() {
        return 1003;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            Kickout.KickoutRequest request = Kickout.KickoutRequest.parseFrom(data);
            if (mKickoutListener != null) {
                mKickoutListener.kickout(request.getReason(), request.getMessage());
            }
            Log.i(TAG,"kickout{" +
                    ", reason=" + request.getReason() +
                    ", msg=" + request.getMessage() +
                    "}");
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return true;
    }

}
