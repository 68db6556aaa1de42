/*
 * Handles command 1012 control pushes: it decodes a CtrlPushRequest and rejects it when the chat
 * id is below 1. Otherwise it builds a ChatMsgEntity through ChatMsgHelper with the request's chat
 * type, message type and content, then adds the command id, sender and server sequence. It
 * broadcasts the entity under event code 268435509 and posts a GroupCtrlPushResponseTask with the
 * message id through MarsManager. It returns true only after all of that; parse failures are
 * logged and return false.
 */
package com.cylavik.im.imsdk.parser.live;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.utils.ChatMsgHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.guagua.GroupCtrlPushResponseTask;
import com.cylavik.pigeon.protocol.protobuf.CtrlPush;
import com.tencent.mars.xlog.Log;

public class CtrlPushMessageParser implements IParser {

    private static final String TAG = "CtrlPushMessageParser";

    @Override
    public boolean parseData(byte[] data) {
        try {
            CtrlPush.CtrlPushRequest ctrlPush = CtrlPush.CtrlPushRequest.parseFrom(data);
            long chatId = ctrlPush.getChatId();
            // A chat id of 0, which is also what an absent field decodes to, returns false before
            // any event is sent or response task posted.
            if (chatId < 1l) {
                return false;
            }
            ChatMsgEntity chatMsg = ChatMsgHelper.getInstance().createChatMsgFromServer(ctrlPush.getChatId(),
                    ctrlPush.getChatType(), ctrlPush.getMsgid(), ctrlPush.getType(),
                    ctrlPush.getTimestamp(), ctrlPush.getContent());
            chatMsg.setCmdId(getCmdId());
            chatMsg.setSenderId(ctrlPush.getFrom());
            chatMsg.setServerSeq(ctrlPush.getServerSeq());
            LocalEventManager.getInstance().sendEvent(268435509, chatMsg);
            // The response task is posted after the event is dispatched and uses the same message
            // id.
            GroupCtrlPushResponseTask responseTask = new GroupCtrlPushResponseTask(ctrlPush.getMsgid());
            MarsManager.postTask(responseTask);
            Log.i(TAG, "CtrlNewPus{" +
                    ", from=" + ctrlPush.getFrom() +
                    ", type=" + ctrlPush.getType() +
                    ", to=" + ctrlPush.getTo() +
                    ", msgId=" + ctrlPush.getMsgid() +
                    ", content=" + ctrlPush.getContent() +
                    ", group=" + ctrlPush.getGroup() +
                    ", groupname=" + ctrlPush.getTimestamp() +
                    ", serverSeq=" + ctrlPush.getServerSeq() +
                    ", chatType=" + ctrlPush.getChatType() +
                    ", chatId=" + ctrlPush.getChatId() +
                    "}");
            return true;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return false;
    }

    @Override
    public int getCmdId() {
        return 1012;
    }
}
