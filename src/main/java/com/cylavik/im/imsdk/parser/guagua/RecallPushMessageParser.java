/*
 * Handles a message recall push (command 1020). parseData decodes the request, derives the
 * conversation type and works out which chat owns the recalled message. It then asks
 * RecallMsgUtils to perform the recall, stores a message of type 116 in the conversation and
 * acknowledges the push. It returns false only for a non-positive chat id. After a protobuf decode
 * failure it logs and still returns true.
 */
package com.cylavik.im.imsdk.parser.guagua;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.RecallMsgUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.guagua.MsgRecallPushResponseTask;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.cylavik.pigeon.protocol.protobuf.MessageRecallPush;

public class RecallPushMessageParser implements IParser {

    private static final String TAG = "RecallPushMessageParser";

    @Override
    public int getCmdId() {
        return 1020;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            MessageRecallPush.MessageRecallPushRequest pushRequest = MessageRecallPush.MessageRecallPushRequest.parseFrom(data);
            android.util.Log.d(TAG, "Message Recall Push from=" + pushRequest.getFrom() +
                                    ",chatId=" + pushRequest.getChatId() +
                                    ",content=" + pushRequest.getContent() +
                                    ",fromName=" + pushRequest.getFromName() +
                                    ",recallMsgId=" + pushRequest.getRecallMsgId());
            // A non-positive parsed chat id stops processing before any recall, storage or
            // acknowledgement.
            long conversationId = TypeConvert.parseLong(pushRequest.getChatId());
            if (conversationId < 1) {
                return false;
            }
            int messageType;
            // Request type 0 maps to conversation type 1, and any other value maps to 2.
            if (pushRequest.getType() == 0) {
                messageType = 1;
            } else {
                messageType = 2;
            }

            // The sender id is parsed and turned back into text so it can be compared with the
            // current user's uid string.
            long uid = TypeConvert.parseLong(pushRequest.getFrom());
            String owner = TypeConvert.longToString(uid);
            long chatId;
            // The recall targets the pushed chat id when the current user sent it or the chat is
            // type 2. A type 1 recall from someone else targets the sender's uid instead. For
            // example, sender 42 with chatId 7 and current user 7 gives chatId 42.
            if (owner.equals(IMLibManager.getInstance().getUid())) {
                chatId = conversationId;
            }else if (messageType == 1) {
                chatId = uid;
            }else{
                chatId = conversationId;
            }
            // The stored type 116 message is filed under the pushed conversation id, which can
            // differ from the chatId given to the recall.
            ChatMsgEntity chatMsg = ImChatMsgHelper.getInstance().createChatMsgFromServer(conversationId,
                    messageType,
                    pushRequest.getMsgid(),
                    116,
                    pushRequest.getTimestamp(),
                    pushRequest.getContent());
            chatMsg.setCmdId(getCmdId());
            chatMsg.setFrom(pushRequest.getFrom());
            chatMsg.setServerSeq(pushRequest.getServerSeq());
            chatMsg.setMsgSource(1);
            chatMsg.setIsShow(1);
            chatMsg.setFromName(pushRequest.getFromName());

            android.util.Log.d(TAG, "senderId : " + uid + "  chatId : " + chatId + " fromName : " + pushRequest.getFromName());

            // The recall is carried out before the type 116 message is added to its conversation.
            RecallMsgUtils.getInstance().messageRecall(uid, chatId, messageType, pushRequest.getRecallMsgId(), pushRequest.getFromName());
            MessageManager.getInstance().addChatMsgToConversation(chatMsg);

            MarsManager.postTask(new MsgRecallPushResponseTask(pushRequest.getMsgid()));

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }

        return true;
    }


}
