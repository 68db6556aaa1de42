/*
 * Sends a C2CSendRequest under command 1006 on the long channel. The request holds the sender's id
 * and name, the receiver's id, the content and the type. Getters then expose the reply's server
 * message id, server sequence and timestamp. Outgoing fields are logged before encoding. The reply
 * is logged with the request content and accepted only when its message id is positive. getErrCode
 * always reports 0.
 */
package com.cylavik.im.task;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2CSend;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1006,
        path = "/mars/sendmessage",
        longChannelSupport = true, shortChannelSupport = false)
public class C2CSendMessageTask extends NanoMarsTaskWrapper<C2CSendMessageTask, C2CSend.C2CSendRequest, C2CSend.C2CSendResponse> {

    private static final String TAG = "C2CSendMessageTask";

    public C2CSendMessageTask(String fromId, String toId, String fromName, String content, int type) {
        super(C2CSend.C2CSendRequest.getDefaultInstance(), C2CSend.C2CSendResponse.getDefaultInstance());
        C2CSend.C2CSendRequest.Builder builder = request.toBuilder();
        builder.setFrom(fromId);
        builder.setTo(toId);
        builder.setFromName(fromName);
        builder.setContent(content);
        builder.setType(type);
        request = builder.build();
    }

    /**
     * These getters read the decoded response, so call them only after onPostDecode has accepted
     * the reply.
     */
    public  long getMstServerId() {
        return response.getMsgid();
    }
    public  long getServerSeq() {
        return response.getServerSeq();
    }

    public  long getTimeStamp() {
        return response.getTimestamp();
    }

    @Override
    public boolean onPostDecode(C2CSend.C2CSendResponse response) {

        Log.i(TAG, "C2CSend request.content:[" + request.getContent() + "]" + " response.msgid:[" + response.getMsgid() + "] response.timestamp:[" +response.getTimestamp() +"]");

        // A missing msgid decodes as 0 and so counts as a failure, as does any negative id.
        return response.getMsgid() > 0;

    }

    @Override
    public void onPreEncode(C2CSend.C2CSendRequest request) {
        Log.i(TAG, "C2CSend request.from:[" + request.getFrom() + "]" + " request.fromName:[" + request.getFromName() + "] request.to:[" + request.getTo() + "] request.content:["
                +request.getContent() + "] request.type:[" + request.getType() + "]");
    }




    @Override
    public int getErrCode() {
        return 0;
    }
}
