/*
 * Sends a C2CReceiptReadSendRequest that names a sender, a recipient and a list of message ids.
 * The exchange counts as successful only when the reply carries a positive msgid. Both hooks log,
 * getTimeStamp and getMstServerId read the stored response, and getErrCode is fixed at 0.
 */
package com.cylavik.im.task.guagua;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2CReceiptReadSend;
import com.tencent.mars.xlog.Log;

/**
 *
 * <p>1025
 */
@TaskProperty(
    b = "/mars/sendmessage",
    c = false,
    d = true,
    e = 1025)
public class C2CReceiptReadSendTask
    extends
    NanoMarsTaskWrapper<C2CReceiptReadSendTask, C2CReceiptReadSend.C2CReceiptReadSendRequest, C2CReceiptReadSend.C2CReceiptReadSendResponse> {
    private static final String TAG = "C2CReceiptReadSendTask";

    public C2CReceiptReadSendTask(String from, String to, long[] receiptMsgIds) {
        super(C2CReceiptReadSend.C2CReceiptReadSendRequest.getDefaultInstance(), C2CReceiptReadSend.C2CReceiptReadSendResponse.getDefaultInstance());
        // Both domains are fixed at 0. from and to must be non-null, because protobuf builder
        // setters reject null.
        request = request.toBuilder().setFrom(from).setFromDomain(0).setTo(to).setToDomain(0).build();

        // Each pass copies the message to a builder, appends one id and rebuilds, so the ids keep
        // their input order: {5, 9} gives the list [5, 9]. An empty array adds no ids, and a null
        // array throws NullPointerException.
        for (long msgId : receiptMsgIds) {
            request = request.toBuilder().addReceiptMsgIds(msgId).build();
        }
    }

    @Override
    public void onPreEncode(C2CReceiptReadSend.C2CReceiptReadSendRequest request) {
        Log.i(
            TAG,
            "C2CReceiptReadSend request.from"
                + ":[" + request.getFrom() +"]  " + "request.to:[" + request.getTo() +"] " + "request.receiptMsgIds:[" + request.getReceiptMsgIdsList() +"]");
    }

    @Override
    public boolean onPostDecode(C2CReceiptReadSend.C2CReceiptReadSendResponse response) {
        Log.i(
            TAG,
            "C2CReceiptReadSend response.msgid:[" + response.getMsgid() +"] response.timestamp:[" + response.getTimestamp() + "]");
        // A zero or negative msgid, including an unset one, returns false.
        return response.getMsgid() > 0;
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    public long getMstServerId() {
        return response.getMsgid();
    }

    @Override
    public int getErrCode() {
        return 0;
    }
}
