/*
 * Sends a C2GReceiptReadSendRequest that names a sender, a chat id and a list of message ids. The
 * reply is decoded as ReceiptReadSendResponse, and the exchange counts as successful only when its
 * msgid is positive. Both hooks log, getTimeStamp and getMsgServerId read the stored response, and
 * getErrCode is fixed at 0.
 */
package com.cylavik.im.task.guagua;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2GReceiptReadSend;
import com.tencent.mars.xlog.Log;

/**
 *  群聊已读回执发送
 * C2GReceiptReadSendTask
 *
 * <p>1027
 */
@TaskProperty(
    b = "/mars/sendmessage",
    c = false,
    d = true,
    e = 1027)
public class C2GReceiptReadSendTask
    extends
    NanoMarsTaskWrapper<C2GReceiptReadSendTask, C2GReceiptReadSend.C2GReceiptReadSendRequest, C2GReceiptReadSend.ReceiptReadSendResponse> {
    private static final String TAG = "C2GReceiptReadSendTask";

    public C2GReceiptReadSendTask(String from, long chatId, long[] receiptMsgIds) {
        super(C2GReceiptReadSend.C2GReceiptReadSendRequest.getDefaultInstance(), C2GReceiptReadSend.ReceiptReadSendResponse.getDefaultInstance());
        // The sender's domain is fixed at 0. from must be non-null, because protobuf builder
        // setters reject null.
        request = request.toBuilder().setFrom(from).setFromDomain(0).setChatId(chatId).build();

        // Each pass copies the message to a builder, appends one id and rebuilds, so {7, 2} gives
        // the list [7, 2] in input order. An empty array adds no ids, and a null array throws
        // NullPointerException.
        for (long msgId : receiptMsgIds) {
            request = request.toBuilder().addReceiptMsgIds(msgId).build();
        }
    }

    @Override
    public void onPreEncode(C2GReceiptReadSend.C2GReceiptReadSendRequest request) {
        Log.i(
            TAG,
            "C2GReceiptReadSend request.from:[" + request.getFrom() +"] " + "request.chatId:[" + request.getChatId() +"] " +
                "request.receiptMsgIds:[" + request.getReceiptMsgIdsList() +"] ");
    }

    @Override
    public boolean onPostDecode(C2GReceiptReadSend.ReceiptReadSendResponse response) {
        Log.i(
            TAG,
            "C2GReceiptReadSend response.msgid:[" + response.getMsgid() +"] response.timestamp:[" + response.getTimestamp() + "]");
        // A zero or negative msgid, including an unset one, returns false.
        return response.getMsgid() > 0;
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    public long getMsgServerId() {
        // Returns the same value as the getMstServerId methods of the sibling tasks, the reply's
        // msgid.
        return response.getMsgid();
    }

    @Override
    public int getErrCode() {
        return 0;
    }
}
