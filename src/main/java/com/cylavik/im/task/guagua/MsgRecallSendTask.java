/*
 * Asks the server to recall an earlier message in a chat, building the notice text from the
 * sender's display name and logging the request. A positive msgid in the reply marks success.
 * Timestamp, msgid and status are then read through the getters.
 */
package com.cylavik.im.task.guagua;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.MessageRecallSend;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1019)
public class MsgRecallSendTask extends NanoMarsTaskWrapper<MsgRecallSendTask, MessageRecallSend.MessageRecallSendRequest,
        MessageRecallSend.MessageRecallSendResponse> {
    private static final String TAG = "MsgRecallSendTask";
    public MsgRecallSendTask(String from,String fromName,long chatId, int type, long recallMsgId) {
        super(MessageRecallSend.MessageRecallSendRequest.getDefaultInstance(),
                MessageRecallSend.MessageRecallSendResponse.getDefaultInstance());
        // The numeric chatId is sent as its decimal string, so 12345 becomes "12345". from and
        // fromName are not null-guarded and must be non-null for the protobuf setters.
        request = request.toBuilder().setFrom(from).setChatId(String.valueOf(chatId))
                .setFromName(fromName)
                .setContent(fromName + "撤回了一条消息")
                .setType(type == 1 ? 0 : 1)
                .setRecallMsgId(recallMsgId)
                .build();
    }

    @Override
    public void onPreEncode(MessageRecallSend.MessageRecallSendRequest request) {
        Log.i(TAG,"MessageRecallSend request.from:[" + request.getFrom() + "] request.chatId:[" + request.getChatId() +
                "] request.content:[" + request.getContent() + "] request.type:[" + request.getType() +
                "] request.fromName:[" + request.getFromName() + "] request.recallMsgId:[" + request.getRecallMsgId() + "]");
    }

    @Override
    public boolean onPostDecode(MessageRecallSend.MessageRecallSendResponse response) {
        Log.i(TAG,"MessageRecallSend response.msgid:[" +response.getMsgid() + "]" + " response.timestamp:[" +response.getTimestamp() +
                "]" + " response.status:[" +response.getStatus() + "]");
        return response.getMsgid() > 0;
    }

    public long getTimeStamp(){
        return response.getTimestamp();
    }
    public long getMsgSvrId(){
        return response.getMsgid();
    }
    /**
     * Raw status int from the response; it reads 0 if the server left it unset.
     */
    public int getStatus(){return response.getStatus();}

    @Override
    public int getErrCode(){
        return 0;
    }
}
