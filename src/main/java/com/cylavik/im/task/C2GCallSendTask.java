/*
 * Sends a C2GCallRequest built by the caller under command 1034 on the long channel, after setting
 * its type field to 19. The reply is accepted only when its message id is positive. onPreEncode
 * does nothing, and getErrCode always reports 0.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2GCall;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1034,
        path = "/mars/sendmessage",
        longChannelSupport = true, shortChannelSupport = false)
public class C2GCallSendTask extends NanoMarsTaskWrapper<C2GCallSendTask, C2GCall.C2GCallRequest, C2GCall.C2GCallResponse> {

    private static final String TAG = "C2CPushResponseTask";

    public C2GCallSendTask(C2GCall.C2GCallRequest request) {
        super(C2GCall.C2GCallRequest.getDefaultInstance(), C2GCall.C2GCallResponse.getDefaultInstance());
        this.request = request;
        // A null request stays null and skips the type change. A non-null request is rebuilt
        // through a builder, so the caller's own message object is left unchanged.
        if(this.request != null) {
            C2GCall.C2GCallRequest.Builder builder = this.request.toBuilder();
            builder.setType(19);
            this.request = builder.build();
        }
    }

    @Override
    public boolean onPostDecode(C2GCall.C2GCallResponse response) {

        Log.i(TAG, "C2CCall response.msgId:[" + response.getMsgId() + "]");

        return response.getMsgId() > 0;

    }

    @Override
    public void onPreEncode(C2GCall.C2GCallRequest request) {

    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
