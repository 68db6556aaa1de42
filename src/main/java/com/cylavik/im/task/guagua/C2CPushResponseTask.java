/*
 * Sends a C2CPushResponse carrying only a message id, as a send-only task with its retry count set
 * to zero. The same message type serves as both request and response. onPreEncode does nothing,
 * onPostDecode logs the msgid and returns true, and getErrCode is fixed at 0.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2CPush;
import com.tencent.mars.xlog.Log;

/**
 * C2CPushResponseTask
 *
 * <p>1007
 */
@TaskProperty(
    b = "/mars/sendmessage",
    c = false,
    d = true,
    e = 1007)
public class C2CPushResponseTask extends NanoMarsTaskWrapper<C2CPushResponseTask, C2CPush.C2CPushResponse, C2CPush.C2CPushResponse> {
    private static final String TAG = "C2CPushResponseTask";

    public C2CPushResponseTask(long msgId) {
        super(C2CPush.C2CPushResponse.getDefaultInstance(), C2CPush.C2CPushResponse.getDefaultInstance());
        // 只发送，不回应
        setSendOnly(true);
        // 重试次数置为0
        setRetryCount(0);
        // Only msgid is set, and every other field keeps its protobuf default.
        request = request.toBuilder().setMsgid(msgId).build();
    }

    @Override
    public void onPreEncode(C2CPush.C2CPushResponse request) {
    }

    @Override
    public boolean onPostDecode(C2CPush.C2CPushResponse response) {
        Log.i(TAG, "C2CPush response.msgid:[" + response.getMsgid() + "]");
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
