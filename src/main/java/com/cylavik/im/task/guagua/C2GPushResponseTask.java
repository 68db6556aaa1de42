/*
 * Sends a C2GPushResponse carrying only a message id, as a send-only task with its retry count set
 * to zero. The same message type serves as both request and response. onPreEncode does nothing,
 * onPostDecode logs the msgid and returns true, and getErrCode is fixed at 0.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2GPush;
import com.tencent.mars.xlog.Log;

/**
 * C2GPushResponseTask
 *
 * <p>1009
 */
@TaskProperty(
    b = "/mars/sendmessage",
    c = false,
    d = true,
    e = 1009)
public class C2GPushResponseTask
    extends
    NanoMarsTaskWrapper<C2GPushResponseTask, C2GPush.C2GPushResponse, C2GPush.C2GPushResponse> {
    private static final String TAG = "C2GPushResponseTask";

    public C2GPushResponseTask(long msgId) {
        super(C2GPush.C2GPushResponse.getDefaultInstance(), C2GPush.C2GPushResponse.getDefaultInstance());
        // 只发送，不回应
        setSendOnly(true);
        // 重试次数置为0
        setRetryCount(0);
        // Only msgid is set, and every other field keeps its protobuf default.
        request = request.toBuilder().setMsgid(msgId).build();
    }

    @Override
    public void onPreEncode(C2GPush.C2GPushResponse request) {
    }

    @Override
    public boolean onPostDecode(C2GPush.C2GPushResponse response) {
        Log.i(
            TAG,
            "C2GPush response.msgid:[" + response.getMsgid() + "]");
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
