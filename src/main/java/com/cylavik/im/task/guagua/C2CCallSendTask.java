/*
 * Sends a C2CCallRequest that the caller built, unchanged, and counts the exchange as successful
 * only when the reply's msgId is positive. onPreEncode does nothing and getErrCode is fixed at 0.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2CCall;
import com.tencent.mars.xlog.Log;

/**
 * C2CCallSendTask
 *
 * <p>1032
 */
@TaskProperty(
        b = "/mars/sendmessage",
        c = false,
        d = true,
        e = 1032)
public class C2CCallSendTask extends NanoMarsTaskWrapper<C2CCallSendTask, C2CCall.C2CCallRequest, C2CCall.C2CCallResponse> {

    private static final String TAG = "C2CPushResponseTask";

    public C2CCallSendTask(C2CCall.C2CCallRequest request) {
        super(C2CCall.C2CCallRequest.getDefaultInstance(), C2CCall.C2CCallResponse.getDefaultInstance());
        // The caller's message replaces the default instance as given, with no fields added or
        // changed.
        this.request = request;
    }

    @Override
    public void onPreEncode(C2CCall.C2CCallRequest request) {
    }

    @Override
    public boolean onPostDecode(C2CCall.C2CCallResponse response) {
        Log.i(TAG, "C2CCall response.msgId:[" + response.getMsgId() + "]");
        // For example, msgId 0 returns false and msgId 42 returns true.
        return response.getMsgId() > 0;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
