/*
 * Sends a C2GCallResponse carrying a message id and a call trace id, as a send-only task with its
 * retry count set to zero. onPreEncode does nothing and getErrCode is fixed at 0. Unlike the C2C
 * push tasks, onPostDecode returns true only when the reply's msgId is positive.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2GCall;
import com.tencent.mars.xlog.Log;

/**
 * C2GCallPushTask
 *
 * <p>1035
 */
@TaskProperty(
        b = "/mars/sendmessage",
        c = false,
        d = true,
        e = 1035)
public class C2GCallPushTask extends NanoMarsTaskWrapper<C2GCallPushTask, C2GCall.C2GCallResponse, C2GCall.C2GCallResponse> {

    private static final String TAG = "C2CPushResponseTask";

    public C2GCallPushTask(long msgId, String callTraceId) {
        super(C2GCall.C2GCallResponse.getDefaultInstance(), C2GCall.C2GCallResponse.getDefaultInstance());
        // Protobuf builder setters reject null, so callTraceId must be non-null.
        request = request.toBuilder().setMsgId(msgId).setCallTraceId(callTraceId).build();
        // 只发送，不回应
        setSendOnly(true);
        // 重试次数置为0
        setRetryCount(0);
    }

    @Override
    public void onPreEncode(C2GCall.C2GCallResponse request) {
    }

    @Override
    public boolean onPostDecode(C2GCall.C2GCallResponse response) {
        Log.i(TAG, "C2CCall response.msgId:[" + response.getMsgId() + "]");
        // A msgId of 0 or below returns false.
        return response.getMsgId() > 0;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
