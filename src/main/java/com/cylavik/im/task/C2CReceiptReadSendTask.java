/*
 * Sends a C2CReceiptReadSendRequest from one id to another under command 1025 on the long channel.
 * The request lists the given message ids, and the task exposes the reply's server message id and
 * timestamp. onPreEncode logs from, to and the id list. onPostDecode logs the reply and accepts it
 * only when its message id is positive. getErrCode always reports 0.
 */
package com.cylavik.im.task;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2CReceiptReadSend;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1025,
        path = "/mars/sendmessage",
        longChannelSupport = true, shortChannelSupport = false)
public class C2CReceiptReadSendTask extends NanoMarsTaskWrapper<C2CReceiptReadSendTask,
        C2CReceiptReadSend.C2CReceiptReadSendRequest, C2CReceiptReadSend.C2CReceiptReadSendResponse> {

    private static final String TAG = "C2CReceiptReadSendTask";

    public C2CReceiptReadSendTask(String from, String to, final long[] receiptMsgIds) {
        super(C2CReceiptReadSend.C2CReceiptReadSendRequest.getDefaultInstance(), C2CReceiptReadSend.C2CReceiptReadSendResponse.getDefaultInstance());
        C2CReceiptReadSend.C2CReceiptReadSendRequest.Builder builder = request.toBuilder();
        builder.setFrom(from);
        // fromType and toType are both set to 0 for every request built here.
        builder.setFromType(0);
        builder.setTo(to);
        builder.setToType(0);
        request = builder.build();
        // Each id rebuilds the whole message. With three ids, the request is copied and rebuilt
        // three times, adding one id each time, so the list keeps the array's order. An empty
        // array leaves the list empty.
        for(long receiptMsgId : receiptMsgIds){
            builder = request.toBuilder();
            builder.addReceiptMsgIds(receiptMsgId);
            request = builder.build();
        }
    }

    public  long getMstServerId() {
        return response.getMsgid();
    }

    public  long getTimeStamp() {
        return response.getTimestamp();
    }

    @Override
    public boolean onPostDecode(C2CReceiptReadSend.C2CReceiptReadSendResponse response) {

        Log.i(TAG, "C2CReceiptReadSend response.msgid:[" + response.getMsgid() + "] response.timestamp:[" +response.getTimestamp() +"]");

        return response.getMsgid() > 0;

    }

    @Override
    public void onPreEncode(C2CReceiptReadSend.C2CReceiptReadSendRequest request) {
        Log.i(TAG, "C2CReceiptReadSend request.from:[" + request.getFrom() + "]"  + "  request.to:[" + request.getTo()
                + "] request.receiptMsgIds:[" + request.getReceiptMsgIdsList() +  "]");
    }




    @Override
    public int getErrCode() {
        return 0;
    }
}
