/*
 * Sends a C2AIPushResponse carrying a message id and a trace id, as a send-only task with its
 * retry count set to zero. onPreEncode does nothing, onPostDecode logs the reply's msgid and extra
 * and always returns true, and getErrCode is fixed at 0.
 */
package com.cylavik.im.task.custom;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2AIPush;
import com.tencent.mars.xlog.Log;

/**
 * C2AIPushResponseTask
 *
 * <p>6002
 */
@TaskProperty(
        b = "/mars/sendmessage",
        c = false,
        d = true,
        e = 6002)
public class C2AIPushResponseTask extends NanoMarsTaskWrapper<C2AIPushResponseTask, C2AIPush.C2AIPushResponse, C2AIPush.C2AIPushResponse> {

    private static final String TAG = "O2GPushResponseTask";

    public C2AIPushResponseTask(long msgId, String traceId) {
        super(C2AIPush.C2AIPushResponse.getDefaultInstance(), C2AIPush.C2AIPushResponse.getDefaultInstance());
        // 只发送，不回应
        setSendOnly(true);
        // 重试次数置为0
        setRetryCount(0);
        // The trace id is stored in the extra field. Protobuf builder setters reject null, so
        // traceId must be non-null.
        request = request.toBuilder().setMsgid(msgId).setExtra(traceId).build();
    }

    @Override
    public void onPreEncode(C2AIPush.C2AIPushResponse request) {
    }

    @Override
    public boolean onPostDecode(C2AIPush.C2AIPushResponse response) {
        // Unlike the sibling tasks, this log also prints the extra field, which holds the trace
        // id.
        Log.i(TAG, "C2AIPush response.msgid:[" + response.getMsgid() + "], response.extra=" + response.getExtra());
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
