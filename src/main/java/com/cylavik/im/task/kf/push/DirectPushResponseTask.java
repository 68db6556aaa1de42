/*
 * Builds a send-only acknowledgement that carries one message id, with DirectPushResponse used as
 * both the request and the response type. The constructor seeds the base with default instances
 * and then swaps in a request rebuilt with the id. Decoding only logs the echoed id and always
 * returns true, and getErrCode always reports 0.
 */
package com.cylavik.im.task.kf.push;

import android.os.RemoteException;

import com.cylavik.gelada.protocol.protobuf.DirectPush;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 * 客服应答多点登录用户发送消息信令任务包装类
 *
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 3020)
public class DirectPushResponseTask extends
        NanoMarsTaskWrapper<DirectPushResponseTask, DirectPush.DirectPushResponse, DirectPush.DirectPushResponse> {

    private static final String TAG = "DirectPushResponseTask";

    public DirectPushResponseTask(long msgId) {
        super(DirectPush.DirectPushResponse.getDefaultInstance(),
                DirectPush.DirectPushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);

        // Protobuf messages are immutable, so the id is set on a builder copy and the rebuilt
        // message replaces the inherited request.
        request = request.toBuilder().setMsgid(msgId).
                build();
    }


    @Override
    public void onPreEncode(DirectPush.DirectPushResponse directPushResponse) {

    }

    @Override
    public boolean onPostDecode(DirectPush.DirectPushResponse directPushResponse) {
        Log.i(TAG, "Directpush response.msgId:[" + directPushResponse.getMsgid() + "]");
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
