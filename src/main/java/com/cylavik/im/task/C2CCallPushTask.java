/*
 * Sends a C2CCallResponse carrying a message id and an extra string as the request, under command
 * 1033 on the long channel only. It is send-only with zero retries. Any decoded reply is logged
 * and always accepted, and getErrCode always reports 0.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2CCall;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1033,
        path = "/mars/sendmessage",
        longChannelSupport = true, shortChannelSupport = false)
public class C2CCallPushTask extends NanoMarsTaskWrapper<C2CCallPushTask, C2CCall.C2CCallResponse, C2CCall.C2CCallResponse> {


    private static final String TAG = "C2CPushResponseTask";

    public C2CCallPushTask(long msgid, String extra) {
        super(C2CCall.C2CCallResponse.getDefaultInstance(), C2CCall.C2CCallResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // Protobuf messages cannot change after build, so the fields go onto a builder copy, and
        // the rebuilt message replaces the request field.
        C2CCall.C2CCallResponse.Builder builder = request.toBuilder();
        builder.setMsgId(msgid);
        builder.setExtra(extra);
        request = builder.build();
    }


    @Override
    public void onPreEncode(C2CCall.C2CCallResponse request) {
    }

    @Override
    public boolean onPostDecode(C2CCall.C2CCallResponse response) {

        Log.i(TAG, "C2CPush response.msgId:[" + response.getMsgId() + "]");

        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }


}
