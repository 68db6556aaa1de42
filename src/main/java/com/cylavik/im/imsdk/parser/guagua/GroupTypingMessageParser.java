/*
 * Decodes a group typing push from protobuf bytes into a new ChatMsgEntity and broadcasts it
 * through LocalEventManager without storing it; the entity carries only the sender uid, the group
 * id as conversation id, a fixed message type and the display duration.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.pigeon.protocol.protobuf.GroupTypingSend;
import com.tencent.mars.xlog.Log;

/**
 * @Description 群输入事件推送Parser
 */

public class GroupTypingMessageParser implements IParser {

    private static final String TAG = "CtrlNewPushMessageParser";

    @Override
    public int getCmdId() {
        return 1042;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            GroupTypingSend.GroupTypingSendRequest request = GroupTypingSend.GroupTypingSendRequest.parseFrom(data);
            Log.i(TAG, "GroupTypingSendRequest{}");
            long conversationId = request.getGroupId();
            ChatMsgEntity msgEntity = new ChatMsgEntity();
            msgEntity.setFrom(request.getFromUid());
            msgEntity.setConvId(conversationId);
            // The display duration travels as text in the content field, so a receiver has to
            // parse it back into a number.
            msgEntity.setContent(String.valueOf(request.getDisplayDuration()));
            msgEntity.setMsgType(1099);
            LocalEventManager.getInstance().sendEvent(268435536, msgEntity);
        } catch (Exception e) {
            // Any exception, decode failures included, is only printed, and the method still
            // returns true.
            e.printStackTrace();
        }
        return true;
    }

}
