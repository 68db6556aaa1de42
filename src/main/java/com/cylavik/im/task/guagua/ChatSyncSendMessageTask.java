/*
 * Sends a chat control request made of a chat id, chat type and control type, with the retry count
 * set to 0. It logs the same request fields both before encoding and after decoding. Once decoded,
 * the server timestamp and message id are read back through the getters.
 */
package com.cylavik.im.task.guagua;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.ChatSyncSend;
import com.tencent.mars.xlog.Log;

/**
 * 推送消息协议，比如输入状态，新人加群等
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1017)
public class ChatSyncSendMessageTask extends NanoMarsTaskWrapper<ChatSyncSendMessageTask, ChatSyncSend.ChatSyncSendRequest, ChatSyncSend.ChatSyncSendResponse> {
    private static final String TAG = "ChatSyncSendMessageTask";

    public ChatSyncSendMessageTask(String chatId, int chatType, int ctrlType) {
        super(ChatSyncSend.ChatSyncSendRequest.getDefaultInstance(),
                ChatSyncSend.ChatSyncSendResponse.getDefaultInstance());
        // chatId has no empty-string guard, so it must be non-null for the protobuf setter.
        request = request.toBuilder().setChatId(chatId).setChatType(chatType).setCtrlType(ctrlType).build();
        setRetryCount(0);
    }

    @Override
    public void onPreEncode(ChatSyncSend.ChatSyncSendRequest request) {
        Log.i(TAG,"ChatSyncSend request.chatId:[" + request.getChatId() + "] request.chatType:[" + request.getChatType() +
                "] request.ctrlType:[" + request.getCtrlType() + "]");
    }

    @Override
    public boolean onPostDecode(ChatSyncSend.ChatSyncSendResponse response) {
        Log.i(TAG,"ChatSyncSend request.chatId:[" + request.getChatId() + "] request.chatType:[" + request.getChatType() +
                "] request.ctrlType:[" + request.getCtrlType() + "]");
        // Returns true for any decoded response; none of its fields are checked.
        return true;
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    public long getMstServerId() {
        return response.getMsgid();
    }

    @Override
    public int getErrCode() {
        // Fixed at 0 regardless of what the server returned.
        return 0;
    }
}
