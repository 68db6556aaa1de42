/*
 * Handles a message-replace push: it decodes the protobuf request, queues
 * MsgRecallPushResponseTask with the message id, builds a ChatMsgEntity from the request fields,
 * lets ReplaceMsgUtils apply the replacement and then adds the entity to its conversation through
 * MessageManager.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.ReplaceMsgUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.guagua.MsgRecallPushResponseTask;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.cylavik.pigeon.protocol.protobuf.MessageReplacePush;
import com.tencent.mars.xlog.Log;

public class ReplacePushMessageParser implements IParser {

    private static final String TAG = "RecallPushMessageParser";

    @Override
    public int getCmdId() {
        return 1050;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            MessageReplacePush.MessageReplacePushRequest request = MessageReplacePush.MessageReplacePushRequest.parseFrom(data);
            // The response task is queued before the chat id check, so pushes rejected just below
            // still get it.
            MarsManager.submit(new MsgRecallPushResponseTask(request.getMsgid()));
            long chatId = TypeConvert.toLong(request.getChatId());
            // A converted chat id below 1 ends the method with false, the only false result; every
            // other path, a caught decode failure included, returns true.
            if(chatId <1 ){
                return false;
            }
            // The entity stores the content type plus 100, while ReplaceMsgUtils below receives
            // the raw type; for example a request type of 1 is stored as 101.
            ChatMsgEntity msgEntity = ImChatMsgHelper.getInstance().createChatMsgFromServer(chatId,
                    request.getChatType(),
                    request.getMsgid(),
                    request.getContentType()+100, request.getTimestamp(), request.getContent());
            msgEntity.setCmdId(getCmdId());
            msgEntity.setFrom(request.getFrom());
            msgEntity.setServerSeq(request.getServerSeq());
            msgEntity.setMsgSource(1);
            msgEntity.setIsShow(1);
            msgEntity.setFromName(request.getFromName());
            msgEntity.setExtra(request.getExtra());
            msgEntity.setImExtra(request.getImExtra());
            ReplaceMsgUtils.getInstance().messageReplace(msgEntity, request.getContentType(),request.getContent());
            // The entity reaches the conversation only after messageReplace has run on it.
            MessageManager.getInstance().addChatMsgToConversation(msgEntity);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return true;
    }
}
