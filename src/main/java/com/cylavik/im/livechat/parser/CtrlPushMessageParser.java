/*
 * Decodes a control push for a chat into a chat message entity carrying the server sequence,
 * publishes it as local event 268435509, and acknowledges it with a group control response task
 * keyed by message id. Pushes whose chat id is below 1 are rejected before any entity, event or
 * acknowledgement is produced. A decode failure also returns false.
 */
package com.cylavik.im.livechat.parser;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.livechat.utils.ChatMsgHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.GroupCtrlPushResponseTask;
import com.cylavik.pigeon.protocol.protobuf.CtrlPush;
import com.tencent.mars.xlog.Log;

public class CtrlPushMessageParser implements IParser {
    private static final String TAG = "CtrlPushMessageParser";

    @Override
    public boolean parseData(byte[] data) {
        try {
            CtrlPush.CtrlPushRequest ctrlNewPus = CtrlPush.CtrlPushRequest.parseFrom(data);
            long chatId = ctrlNewPus.getChatId();
            // A chat id of 0 or a negative value cannot name a chat, so the push is dropped
            // unacknowledged.
            if (chatId < 1) {
                return false;
            }
            // Chat type and message type pass through unchanged, unlike the live and video-call
            // parsers, which add 100 to the type.
            ChatMsgEntity chatMsgEntity = ChatMsgHelper.getInstance().createChatMsgFromServer(chatId,
                    ctrlNewPus.getChatType(), ctrlNewPus.getMsgid(), ctrlNewPus.getType(),
                    ctrlNewPus.getTimestamp(), ctrlNewPus.getContent());
            chatMsgEntity.setCmdId(getCmdId());
            chatMsgEntity.setSenderId(ctrlNewPus.getFrom());
            //this msg is ctrl msg
            chatMsgEntity.setServerSeq(ctrlNewPus.getServerSeq());
            LocalEventManager.getInstance().sendEvent(268435509, chatMsgEntity);
            MarsManager.submit(new GroupCtrlPushResponseTask(ctrlNewPus.getMsgid()));
            Log.i(TAG, "CtrlNewPus{" +
                    ", from=" + ctrlNewPus.getFrom() +
                    ", type=" + ctrlNewPus.getType() +
                    ", to=" + ctrlNewPus.getTo() +
                    ", msgId=" + ctrlNewPus.getMsgid() +
                    ", content=" + ctrlNewPus.getContent() +
                    ", group=" + ctrlNewPus.getGroup() +
                    ", groupname=" + ctrlNewPus.getTimestamp() +
                    ", serverSeq=" + ctrlNewPus.getServerSeq() +
                    ", chatType=" + ctrlNewPus.getChatType() +
                    ", chatId=" + ctrlNewPus.getChatId() + "}");
            return true;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            return false;
        }
    }

    @Override
    public int getCmdId() {
        // Command id that routes control pushes here; it is also copied onto the entity.
        return 1012;
    }
}
