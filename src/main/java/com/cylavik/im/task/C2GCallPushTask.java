/*
 * Sends a C2GCallResponse with a message id and an extra string as the request, under command 1035
 * on the long channel only. It is marked send-only with zero retries. The decoded reply is logged
 * and accepted only when its message id is positive. getErrCode always reports 0.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2GCall;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1035,
        path = "/mars/sendmessage",
        longChannelSupport = true, shortChannelSupport = false)
public class C2GCallPushTask extends NanoMarsTaskWrapper<C2GCallPushTask, C2GCall.C2GCallResponse, C2GCall.C2GCallResponse> {


    private static final String TAG = "C2CPushResponseTask";

    /**
     *
     * @param msgid 消息ID
     */
    public C2GCallPushTask(long msgid, String extra) {
        super(C2GCall.C2GCallResponse.getDefaultInstance(), C2GCall.C2GCallResponse.getDefaultInstance());
        C2GCall.C2GCallResponse.Builder builder = request.toBuilder();
        builder.setMsgId(msgid);
        builder.setExtra(extra);
        request = builder.build();
        setSendOnly(true);
        setRetryCount(0);
    }


    @Override
    public void onPreEncode(C2GCall.C2GCallResponse request) {
    }

    @Override
    public boolean onPostDecode(C2GCall.C2GCallResponse response) {

        Log.i(TAG, "C2CCall response.msgId:[" + response.getMsgId() + "]");

        // Unlike the other push tasks here, this one rejects a reply whose msgId is 0 or below
        // instead of always accepting it.
        return response.getMsgId() > 0;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }


}
