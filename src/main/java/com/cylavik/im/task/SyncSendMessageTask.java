/*
 * Sends a sync request naming a chat and the last message id read in it, over the long channel
 * under command id 1014, and exposes the server timestamp from the reply. Unlike the
 * acknowledgement tasks, it keeps the inherited send-only and retry settings.
 */
package com.cylavik.im.task;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.SyncSend;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1014, longChannelSupport = true, path = "/mars/sendmessage", shortChannelSupport = false)
public class SyncSendMessageTask extends NanoMarsTaskWrapper<SyncSendMessageTask, SyncSend.SyncSendRequest, SyncSend.SyncSendResponse> {

    private static final String TAG = "SyncSendMessageTask";

    public SyncSendMessageTask(long chatId, long lastReadMsgId) {
        super(SyncSend.SyncSendRequest.getDefaultInstance(), SyncSend.SyncSendResponse.getDefaultInstance());
        SyncSend.SyncSendRequest.Builder builder = request.toBuilder();
        // The numeric chat id is sent as its decimal string, so 42 becomes "42".
        builder.setChatId(String.valueOf(chatId));
        builder.setLastReadMsgId(lastReadMsgId);
        request = builder.build();
    }

    /**
     * Reads the response field, so it only reflects the server once a reply has been decoded.
     */
    public long getTimeStamp() {
        return response.getTimestamp();
    }

    @Override
    public void onPreEncode(SyncSend.SyncSendRequest request) {
        Log.i(TAG, "SyncSend request.chatId:[" + request.getChatId() + "]" + " request.lastReadMsgId[" + request.getLastReadMsgId() + "]");
    }

    @Override
    public int getErrCode() {
        return 0;
    }

    @Override
    public boolean onPostDecode(SyncSend.SyncSendResponse response) {
        return true;
    }
}
