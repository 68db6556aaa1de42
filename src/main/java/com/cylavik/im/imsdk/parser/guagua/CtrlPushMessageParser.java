/*
 * Handles the older group control push (command 1012). The group field alone names the
 * conversation, which is always created with type 2. parseData decodes the request, builds a
 * control ChatMsgEntity, runs CtrlMsgUtils on it and pulls fresh group info. It then stores the
 * message and acknowledges it unless the contains check against Constants.ANNUAL_GROUPS matches.
 * Unlike the newer control parser, it sends no local event.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.group.GroupManager;
import com.cylavik.im.imsdk.msg.CtrlMsgUtils;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.imsdk.utils.Constants;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.guagua.GroupCtrlPushResponseTask;
import com.cylavik.pigeon.protocol.protobuf.CtrlPush;
import com.tencent.mars.xlog.Log;

import java.util.Arrays;

public class CtrlPushMessageParser implements IParser {

    private static final String TAG = "CtrlPushMessageParser";

    @Override
    public int getCmdId() {
        return 1012;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            CtrlPush.CtrlPushRequest ctrlPushRequest = CtrlPush.CtrlPushRequest.parseFrom(data);
            Log.i(TAG, "CtrlNewPus{" +
                    ", from=" + ctrlPushRequest.getFrom() +
                    ", to=" + ctrlPushRequest.getTo() +
                    ", content=" + ctrlPushRequest.getContent() +
                    ", type=" + ctrlPushRequest.getMsgid() +
                    ", msgType=" + ctrlPushRequest.getType() +
                    ", group=" + ctrlPushRequest.getGroup() +
                    ", groupName=" + ctrlPushRequest.getGroupname() +
                    ", extra=" + ctrlPushRequest.getExtra() +
                    ", imExtra=" + ctrlPushRequest.getImExtra() +
                    '}');
            // Non-positive group ids drop the push with false, before any message or
            // acknowledgement.
            long convId = ctrlPushRequest.getGroup();
            if (convId < 1) {
                return false;
            }
            String content = ctrlPushRequest.getContent();
            // The message type is stored as sent, without the 100 offset that chat pushes apply.
            ChatMsgEntity chatMsg = ImChatMsgHelper.getInstance().createChatMsgFromServer(convId,
                    2,
                    ctrlPushRequest.getMsgid(),
                    ctrlPushRequest.getType(),
                    ctrlPushRequest.getTimestamp(),
                    content);
            chatMsg.setCmdId(getCmdId());
            chatMsg.setFrom(ctrlPushRequest.getFrom());
            chatMsg.setImExtra(ctrlPushRequest.getImExtra());
            chatMsg.setServerSeq(ctrlPushRequest.getServerSeq());
            chatMsg.setMsgSource(1);
            chatMsg.setExtra(ctrlPushRequest.getExtra());
            MessageUtils.getInstance().setMsgIsVisible(chatMsg);
            // Control handling and the group info pull both run before the message is stored.
            CtrlMsgUtils.getInstance().handleCtrlMsg(chatMsg);
            GroupManager.getInstance().pullGroupInfo(chatMsg.getConvId());
            MessageManager.getInstance().addChatMsgToConversation(chatMsg);
            // The boxed convId is looked up in a list view of Constants.ANNUAL_GROUPS, and the
            // acknowledgement is skipped when it is found.
            if (!Arrays.asList(Constants.ANNUAL_GROUPS).contains(convId)) {
                MarsManager.postTask(new GroupCtrlPushResponseTask(ctrlPushRequest.getMsgid()));
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            return false;
        }

        return true;
    }
}
