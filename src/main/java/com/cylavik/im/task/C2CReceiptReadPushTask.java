/*
 * Sends a C2CReceiptReadPushRequest holding a server message id under command 1026, on the long
 * channel only. Unlike the other push tasks here, its request and reply are different message
 * types. It is send-only with zero retries. Any decoded reply is logged and always accepted, and
 * getErrCode reports 0.
 */
package com.cylavik.im.task;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2CReceiptReadPush;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1026,
        path = "/mars/sendmessage",
        longChannelSupport = true, shortChannelSupport = false)
public class C2CReceiptReadPushTask extends NanoMarsTaskWrapper<C2CReceiptReadPushTask, C2CReceiptReadPush.C2CReceiptReadPushRequest,
        C2CReceiptReadPush.C2CReceiptReadPushResponse> {

    private static final String TAG = "C2CReceiptReadPushTask";


    public C2CReceiptReadPushTask(long svrMsgId) {
        super(C2CReceiptReadPush.C2CReceiptReadPushRequest.getDefaultInstance(), C2CReceiptReadPush.C2CReceiptReadPushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // Protobuf messages are immutable, so the id is set on a builder copy, and the result
        // replaces request.
        C2CReceiptReadPush.C2CReceiptReadPushRequest.Builder builder = request.toBuilder();
        builder.setMsgid(svrMsgId);
        request = builder.build();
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
