/*
 * Sends a C2CCallResponse carrying a message id and a call trace id, as a send-only task with its
 * retry count set to zero. onPreEncode does nothing, onPostDecode only logs the msgId and returns
 * true, and getErrCode is fixed at 0.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2CCall;
import com.tencent.mars.xlog.Log;

/**
 * C2CCallPushTask
 *
 * <p>1033
 */
@TaskProperty(
        b = "/mars/sendmessage",
        c = false,
        d = true,
        e = 1033)
public class C2CCallPushTask extends NanoMarsTaskWrapper<C2CCallPushTask, C2CCall.C2CCallResponse, C2CCall.C2CCallResponse> {

    private static final String TAG = "C2CPushResponseTask";

    public C2CCallPushTask(long msgId, String callTraceId) {
        super(C2CCall.C2CCallResponse.getDefaultInstance(), C2CCall.C2CCallResponse.getDefaultInstance());
        // 只发送，不回应
        setSendOnly(true);
        // 重试次数置为0
        setRetryCount(0);
        // Protobuf builder setters reject null, so callTraceId must be non-null. The same
        // C2CCallResponse type serves as both request and response.
        request = request.toBuilder().setMsgId(msgId).setCallTraceId(callTraceId).build();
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
