/*
 * Asks the server to recall one message in a chat, and exposes the reply's message id, status and
 * timestamp. The constructor fills in a notice as the content and maps the caller's chat type to
 * the wire type. onPostDecode logs the reply and judges success by a positive message id.
 */
package com.cylavik.im.task;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.MessageRecallSend;
import com.tencent.mars.xlog.Log;

/**
 * Command 1019, long channel only.
 */
@TaskProperty(
        path = "/mars/sendmessage",
        cmdID = 1019,
        shortChannelSupport = false,
        longChannelSupport = true)

public class MsgRecallSendTask extends NanoMarsTaskWrapper<MsgRecallSendTask,
        MessageRecallSend.MessageRecallSendRequest,
        MessageRecallSend.MessageRecallSendResponse> {
    private static final String TAG = "MsgRecallSendTask";

    public MsgRecallSendTask(String from, String fromName, long chatID, int chatType, long recallMsgId) {
        super(MessageRecallSend.MessageRecallSendRequest.getDefaultInstance(),
                MessageRecallSend.MessageRecallSendResponse.getDefaultInstance());
        MessageRecallSend.MessageRecallSendRequest.Builder requestBuilder = request.toBuilder();
        requestBuilder.setFrom(from);
        // The chat id travels as a string: 42 becomes "42".
        requestBuilder.setChatId(String.valueOf(chatID));
        requestBuilder.setFromName(fromName);
        // The content is fromName followed by a fixed Chinese notice text.
        requestBuilder.setContent(fromName + "撤回了一条消息");
        // Chat type 1 maps to wire type 0; any other value, such as 2, maps to 1.
        requestBuilder.setType(chatType == 1 ? 0 : 1);
        requestBuilder.setRecallMsgId(recallMsgId);
        request = requestBuilder.build();
    }


    public long getMsgSvrId() {
        return response.getMsgid();
    }

    /**
     * Status comes from the reply; it reads 0 on the default response.
     */
    public int getStatus() {
        return response.getStatus();
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    @Override
    public void onPreEncode(MessageRecallSend.MessageRecallSendRequest req) {
        Log.i(TAG, "MessageRecallSend "
                + "request.from:[" + req.getFrom()
                + "] request.chatId:[" + req.getChatId()
                + "] request.content:[" + req.getContent()
                + "] request.type:[" + req.getType()
                + "] request.fromName:[" + req.getFromName()
                + "] request.recallMsgId:[" + req.getRecallMsgId()
                + "]");
    }

    @Override
    public boolean onPostDecode(MessageRecallSend.MessageRecallSendResponse response) {
        Log.i(TAG, "MessageRecallSend "
                + "response.msgid:[" + response.getMsgid()
                + "] response.timestamp:[" + response.getTimestamp()
                + "] response.status:[" + response.getStatus()
                + "]");
        // Success needs a positive message id; status is logged but not checked.
        return response.getMsgid() > 0;
    }

    @Override
    public int getErrCode() {
        return 0;
    }
}
