/*
 * Sends a message to a group and exposes the server's message id, sequence number and timestamp
 * from the reply. The constructor builds the whole request in one pass, and the getters read the
 * inherited response. onPostDecode logs the reply next to the sent content before judging success.
 */
package com.cylavik.im.task;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2GSend;
import com.tencent.mars.xlog.Log;

/**
 * Command 1008, long channel only.
 */
@TaskProperty(
        path = "/mars/sendmessage",
        cmdID = 1008,
        shortChannelSupport = false,
        longChannelSupport = true)
public class C2GSendMessageTask extends NanoMarsTaskWrapper<C2GSendMessageTask,
        C2GSend.C2GSendRequest,
        C2GSend.C2GSendResponse> {
    private static final String TAG = "C2GSendMessageTask";

    public C2GSendMessageTask(String from, String fromName, long groupId, String content, int contentType) {
        super(C2GSend.C2GSendRequest.getDefaultInstance(),
                C2GSend.C2GSendResponse.getDefaultInstance());
        C2GSend.C2GSendRequest.Builder requestBuilder = request.toBuilder();
        requestBuilder.setFrom(from);
        requestBuilder.setFromName(fromName);
        requestBuilder.setGroup(groupId);
        requestBuilder.setContent(content);
        requestBuilder.setType(contentType);
        // The built request is immutable, so any later change needs toBuilder again.
        request = requestBuilder.build();
    }

    /**
     * On the default instance passed to super this reads 0.
     */
    public long getMstServerId() {
        return response.getMsgid();
    }

    public long getServerSeq() { return response.getServerSeq(); }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    @Override
    public void onPreEncode(C2GSend.C2GSendRequest req) {
        Log.i(TAG, "C2GSend "
                + "request.from:[" + req.getFrom()
                + "] request.fromName:[" + req.getFromName()
                + "] request.group:[" + req.getGroup()
                + "] request.content:[" + req.getContent()
                + "] request.type:[" + req.getType()
                + "]");
    }

    @Override
    public boolean onPostDecode(C2GSend.C2GSendResponse response) {
        // Logs the sent content beside the reply so that a send can be matched to its server id.
        Log.i(TAG, "C2GSend "
                + "request.content:[" + request.getContent()
                + "] response.msgid:[" + response.getMsgid()
                + "] response.timestamp:[" + response.getTimestamp()
                + "]");
        // A positive message id means success; 0 means the send is treated as failed.
        return response.getMsgid() > 0;
    }

    @Override
    public int getErrCode() {
        // Always 0.
        return 0;
    }
}
