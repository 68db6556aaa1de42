/*
 * Sends a C2CCallRequest built by the caller under command 1032 on the long channel, and accepts
 * the reply only when its message id is positive. This task never calls setSendOnly or
 * setRetryCount, and onPreEncode does nothing.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2CCall;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1032,
        path = "/mars/sendmessage",
        longChannelSupport = true, shortChannelSupport = false)
public class C2CCallSendTask extends NanoMarsTaskWrapper<C2CCallSendTask, C2CCall.C2CCallRequest, C2CCall.C2CCallResponse> {

    private static final String TAG = "C2CPushResponseTask";

    public C2CCallSendTask(C2CCall.C2CCallRequest request) {
        super(C2CCall.C2CCallRequest.getDefaultInstance(), C2CCall.C2CCallResponse.getDefaultInstance());
        // The default instance passed to super is replaced by the given request as it is; no
        // fields are added to it.
        this.request = request;
    }

    @Override
    public boolean onPostDecode(C2CCall.C2CCallResponse response) {

        Log.i(TAG, "C2CCall response.msgId:[" + response.getMsgId() + "]");

        return response.getMsgId() > 0;

    }

    @Override
    public void onPreEncode(C2CCall.C2CCallRequest request) {

    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
