/*
 * Sends a chat sync control request identified by chat id, chat type and control type, and exposes
 * the server's message id and timestamp. Unlike the send tasks that check the reply, onPostDecode
 * always succeeds here, so a zero message id is not treated as failure.
 */
package com.cylavik.im.task;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.ChatSyncSend;
import com.tencent.mars.xlog.Log;

/**
 * Command 1017, long channel only.
 */
@TaskProperty(
        path = "/mars/sendmessage",
        cmdID = 1017,
        shortChannelSupport = false,
        longChannelSupport = true)

public class ChatSyncSendMessageTask extends NanoMarsTaskWrapper<ChatSyncSendMessageTask,
        ChatSyncSend.ChatSyncSendRequest,
        ChatSyncSend.ChatSyncSendResponse> {
    private static final String TAG = "ChatSyncSendMessageTask";

    public ChatSyncSendMessageTask(String chatID, int chatType, int ctrlType) {
        super(ChatSyncSend.ChatSyncSendRequest.getDefaultInstance(),
                ChatSyncSend.ChatSyncSendResponse.getDefaultInstance());
        ChatSyncSend.ChatSyncSendRequest.Builder requestBuilder = request.toBuilder();
        // The chat id is a string here, not a number as in the group tasks.
        requestBuilder.setChatId(chatID);
        requestBuilder.setChatType(chatType);
        requestBuilder.setCtrlType(ctrlType);
        request = requestBuilder.build();
        // Retries are turned off after the request is built, so a failed sync is not resent
        // automatically.
        setRetryCount(0);
    }

    public long getMstServerId() {
        return response.getMsgid();
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    @Override
    public void onPreEncode(ChatSyncSend.ChatSyncSendRequest req) {
        Log.i(TAG, "ChatSyncSend "
                + "request.chatId:[" + req.getChatId()
                + "] request.chatType:[" + req.getChatType()
                + "] request.ctrlType:[" + req.getCtrlType()
                + "]");
    }

    @Override
    public boolean onPostDecode(ChatSyncSend.ChatSyncSendResponse response) {
        // Logs the request fields, not the reply, to record which sync the reply belongs to.
        Log.i(TAG, "ChatSyncSend"
                + " request.chatId:[" + request.getChatId()
                + "] request.chatType:[" + request.getChatType()
                + "] request.ctrlType:[" + request.getCtrlType()
                + "]");
        return true;
    }

    @Override
    public int getErrCode() {
        // Always 0.
        return 0;
    }
}
