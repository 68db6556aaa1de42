/*
 * Sends a C2CReceiptReadPushRequest carrying a single message id, as a send-only task with its
 * retry count set to zero. Unlike the push-response tasks beside it, this one has separate request
 * and response types. onPreEncode does nothing, onPostDecode logs the msgid and always returns
 * true, and getErrCode is fixed at 0, so no path here reports failure.
 */
package com.cylavik.im.task.guagua;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2CReceiptReadPush;
import com.tencent.mars.xlog.Log;

/**
 * C2CReceiptReadPushTask
 *
 * <p>1026
 */
@TaskProperty(
        b = "/mars/sendmessage",
        c = false,
        d = true,
        e = 1026)
public class C2CReceiptReadPushTask extends NanoMarsTaskWrapper<C2CReceiptReadPushTask,
                                            C2CReceiptReadPush.C2CReceiptReadPushRequest,
                                            C2CReceiptReadPush.C2CReceiptReadPushResponse> {

    private static final String TAG = "C2CReceiptReadPushTask";

    public C2CReceiptReadPushTask(long msgId) {
        super(C2CReceiptReadPush.C2CReceiptReadPushRequest.getDefaultInstance(),
                C2CReceiptReadPush.C2CReceiptReadPushResponse.getDefaultInstance());
        // 只发送，不回应
        setSendOnly(true);
        // 重试次数置为0
        setRetryCount(0);
        // Only msgid is set on the request, and every other field keeps its protobuf default.
        request = request.toBuilder().setMsgid(msgId).build();
    }

    @Override
    public void onPreEncode(C2CReceiptReadPush.C2CReceiptReadPushRequest request) {
    }

    @Override
    public boolean onPostDecode(C2CReceiptReadPush.C2CReceiptReadPushResponse response) {
        Log.i(TAG, "C2CReceiptReadPush response.msgid:[" + response.getMsgid() + "]");
        return true;
    }

    @Override
    public int getErrCode() {
        return 0;
    }
}
