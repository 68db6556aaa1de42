/*
 * Builds a C2AIPushResponse that carries a server message id and an extra string, and sends it as
 * the request under command 6002, on the long channel only. The task is marked send-only with a
 * retry count of zero. Any decoded reply is logged and accepted, and getErrCode always reports 0.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2AIPush;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 6002,
        path = "/mars/sendmessage",
        longChannelSupport = true, shortChannelSupport = false)
public class C2AIPushResponseTask extends NanoMarsTaskWrapper<C2AIPushResponseTask, C2AIPush.C2AIPushResponse, C2AIPush.C2AIPushResponse> {


    private static final String TAG = "O2GPushResponseTask";

    public C2AIPushResponseTask(long svrMsgId, String extra) {
        super(C2AIPush.C2AIPushResponse.getDefaultInstance(), C2AIPush.C2AIPushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // Protobuf messages are immutable, so the default instance is copied to a builder, and the
        // rebuilt message replaces the inherited request field.
        C2AIPush.C2AIPushResponse.Builder builder = request.toBuilder();
        builder.setMsgid(svrMsgId);
        builder.setExtra(extra);
        request = builder.build();
    }


    @Override
    public void onPreEncode(C2AIPush.C2AIPushResponse request) {
    }

    @Override
    public boolean onPostDecode(C2AIPush.C2AIPushResponse response) {

        Log.i(TAG, "C2AIPush response.msgid:[" + response.getMsgid() + "], response.extra="+ response.getExtra());

        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }


}
