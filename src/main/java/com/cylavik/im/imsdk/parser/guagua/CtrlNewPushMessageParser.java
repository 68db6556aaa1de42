/*
 * Handles the newer control push (command 1036), which can target a one-to-one or a group
 * conversation. parseData decodes the request and resolves the conversation id and type from the
 * chat fields. It then builds a control ChatMsgEntity, lets CtrlMsgUtils act on it and pulls group
 * info for group conversations. Finally it stores the message, fires a local event and
 * acknowledges it. Chat type -1 is acknowledged with no other processing. Decode failures and
 * unresolved conversation ids return false.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.group.GroupManager;
import com.cylavik.im.imsdk.msg.CtrlMsgUtils;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.guagua.GroupCtrlPushResponseTask;
import com.cylavik.pigeon.protocol.protobuf.CtrlPush;
import com.tencent.mars.xlog.Log;

public class CtrlNewPushMessageParser implements IParser {

    private static final String TAG = "CtrlNewPushMessageParser";

    @Override
    public int getCmdId() {
        return 1036;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            CtrlPush.CtrlPushRequest ctrlPushRequest = CtrlPush.CtrlPushRequest.parseFrom(data);
            Log.i(TAG, "CtrlNewPus{" +
                    "content=" + ctrlPushRequest.getContent() +
                    ", from=" + ctrlPushRequest.getFrom() +
                    ", msgId=" + ctrlPushRequest.getMsgid() +
                    ", msgType=" + ctrlPushRequest.getType() +
                    ", group=" + ctrlPushRequest.getGroup() +
                    ", groupname=" + ctrlPushRequest.getGroupname() +
                    ", chatType=" + ctrlPushRequest.getChatType() +
                    ", chatId=" + ctrlPushRequest.getChatId() +
                    ", extra=" + ctrlPushRequest.getExtra() +
                    ", imExtra=" + ctrlPushRequest.getImExtra() +
                    '}');
            // The chat id and type are used as sent unless the group case below replaces them.
            long convId = ctrlPushRequest.getChatId();
            int convType = ctrlPushRequest.getChatType();
            // For group chats an unset chat id falls back to the group field. For example, chatId
            // 0 with group 88 gives conversation 88 of type 2.
            if (ctrlPushRequest.getChatType() == 2) {
                if (convId <= 0) {
                    convType = 2;
                    convId = ctrlPushRequest.getGroup();
                }
            } else if (ctrlPushRequest.getChatType() == -1) {
                MarsManager.postTask(new GroupCtrlPushResponseTask(ctrlPushRequest.getMsgid()));
                return true;
            }

            // Any conversation id still below 1 drops the push with false and no acknowledgement.
            if (convId < 1) {
                return false;
            }
            String content = ctrlPushRequest.getContent();
            // Unlike chat pushes, the message type is stored as sent, with no offset of 100.
            ChatMsgEntity chatMsg = ImChatMsgHelper.getInstance().createChatMsgFromServer(convId,
                    convType,
                    ctrlPushRequest.getMsgid(),
                    ctrlPushRequest.getType(),
                    ctrlPushRequest.getTimestamp(),
                    content);
            chatMsg.setCmdId(getCmdId());
            chatMsg.setFrom(ctrlPushRequest.getFrom());
            chatMsg.setServerSeq(ctrlPushRequest.getServerSeq());
            chatMsg.setMsgSource(1);
            chatMsg.setExtra(ctrlPushRequest.getExtra());
            chatMsg.setImExtra(ctrlPushRequest.getImExtra());
            MessageUtils.getInstance().setMsgIsVisible(chatMsg);
            // Control handling runs before the message is added to its conversation.
            CtrlMsgUtils.getInstance().handleCtrlMsg(chatMsg);
            // Group info is pulled only for type 2 conversations, using the id held on the entity.
            if (convType == 2) {
                GroupManager.getInstance().pullGroupInfo(chatMsg.getConvId());
            }
            MessageManager.getInstance().addChatMsgToConversation(chatMsg);
            LocalEventManager.getInstance().sendEvent(268435525, chatMsg);
            MarsManager.postTask(new GroupCtrlPushResponseTask(ctrlPushRequest.getMsgid()));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            return false;
        }

        return true;
    }


}
