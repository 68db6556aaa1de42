/*
 * Sends a read receipt for one or more messages in a chat over the long channel, and reports the
 * server's message id and timestamp. The constructor fills the inherited request from the default
 * instance. The two getters read the inherited response, and onPostDecode decides success from the
 * reply.
 */
package com.cylavik.im.task;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2GReceiptReadSend;
import com.tencent.mars.xlog.Log;

/**
 * Command 1027 on the shared send path, long channel only; short-channel use is off.
 */
@TaskProperty(
        path = "/mars/sendmessage",
        cmdID = 1027,
        shortChannelSupport = false,
        longChannelSupport = true)
public class C2GReceiptReadSendTask extends NanoMarsTaskWrapper<C2GReceiptReadSendTask,
        C2GReceiptReadSend.C2GReceiptReadSendRequest,
        C2GReceiptReadSend.ReceiptReadSendResponse> {
    private static final String TAG = "C2GReceiptReadSendTask";

    public C2GReceiptReadSendTask(String from, long chatId, long[] msgIDs) {
        super(C2GReceiptReadSend.C2GReceiptReadSendRequest.getDefaultInstance(),
                C2GReceiptReadSend.ReceiptReadSendResponse.getDefaultInstance());
        C2GReceiptReadSend.C2GReceiptReadSendRequest.Builder requestBuilder = request.toBuilder();
        requestBuilder.setFrom(from);
        // Domain is fixed at 0; callers cannot choose it.
        requestBuilder.setFromDomain(0);
        requestBuilder.setChatId(chatId);
        request = requestBuilder.build();
        // Each id is appended by rebuilding the request, so ids keep their input order: {5, 7}
        // gives receiptMsgIds [5, 7]. An empty array sends none, and a null array throws
        // NullPointerException here.
        for (long msgID : msgIDs) {
            requestBuilder = request.toBuilder();
            requestBuilder.addReceiptMsgIds(msgID);
            request = requestBuilder.build();
        }
    }

    public long getMsgServerId() {
        return response.getMsgid();
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    @Override
    public void onPreEncode(C2GReceiptReadSend.C2GReceiptReadSendRequest req) {
        Log.i(TAG, "C2GReceiptReadSend "
                + "request.from:[" + req.getFrom()
                + "] request.chatId:[" + req.getChatId()
                + "] request.receiptMsgIds:[" + req.getReceiptMsgIdsList()
                + "] "
        );
    }

    @Override
    public boolean onPostDecode(C2GReceiptReadSend.ReceiptReadSendResponse response) {
        Log.i(TAG, "C2GReceiptReadSend "
                + "response.msgid:[" + response.getMsgid()
                + "] response.timestamp:[" + response.getTimestamp()
                + "]");
        // Success needs a positive message id; 0, the protobuf default, counts as failure.
        return response.getMsgid() > 0;
    }

    @Override
    public int getErrCode() {
        // Always 0, so errors show only through onPostDecode's result.
        return 0;
    }
}
