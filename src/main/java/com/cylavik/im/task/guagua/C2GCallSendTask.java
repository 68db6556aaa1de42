/*
 * Sends a caller-built C2GCallRequest with its type forced to 24, and counts the exchange as
 * successful only when the reply's msgId is positive. onPreEncode does nothing and getErrCode is
 * fixed at 0.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2GCall;
import com.tencent.mars.xlog.Log;

/**
 * C2GCallSendTask
 *
 * <p>1034
 */
@TaskProperty(
        b = "/mars/sendmessage",
        c = false,
        d = true,
        e = 1034)
public class C2GCallSendTask extends NanoMarsTaskWrapper<C2GCallSendTask, C2GCall.C2GCallRequest, C2GCall.C2GCallResponse> {

    private static final String TAG = "C2CPushResponseTask";

    public C2GCallSendTask(C2GCall.C2GCallRequest request) {
        super(C2GCall.C2GCallRequest.getDefaultInstance(), C2GCall.C2GCallResponse.getDefaultInstance());
        this.request = request;
        // A null argument is stored as is and skips the rebuild below.
        if (this.request != null){
            // Any type the caller set is overwritten with 24; all other fields are kept.
            this.request = this.request.toBuilder().setType(24).build();
        }
    }

    @Override
    public void onPreEncode(C2GCall.C2GCallRequest request) {
    }

    @Override
    public boolean onPostDecode(C2GCall.C2GCallResponse response) {
        Log.i(TAG, "C2CCall response.msgId:[" + response.getMsgId() + "]");
        return response.getMsgId() > 0;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
