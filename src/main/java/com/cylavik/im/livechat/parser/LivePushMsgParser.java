/*
 * Decodes a live-scene push into a chat message entity, publishes it as local event 268435522, and
 * acknowledges it with a response task keyed by message id. The scene id becomes the chat id, the
 * chat type is fixed at 5, and the wire type is shifted by 100, the same shift the video-call
 * parser uses. Pushes with a scene id below 1 return false with no event or acknowledgement.
 */
package com.cylavik.im.livechat.parser;

import com.chehaoduo.im.live.protobuf.LivePush;
import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.livechat.utils.ChatMsgHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.LivePushResponseTask;
import com.tencent.mars.xlog.Log;

public class LivePushMsgParser implements IParser {
    private static final String TAG = "LivePushMsgParser";

    @Override
    public boolean parseData(byte[] data) {
        try {
            LivePush.LivePushRequest livePushResponse = LivePush.LivePushRequest.parseFrom(data);
            long sceneId = livePushResponse.getSceneId();
            // Example: sceneId 0 fails this check, so nothing is published or acknowledged.
            if (sceneId < 1) {
                return false;
            }
            // Example: wire type 2 is stored as 102.
            ChatMsgEntity chatMsgEntity = ChatMsgHelper.getInstance().createChatMsgFromServer(sceneId, 5,
                    livePushResponse.getMsgid(), livePushResponse.getType() + 100,
                    livePushResponse.getTimestamp(), livePushResponse.getContent());
            chatMsgEntity.setCmdId(getCmdId());
            chatMsgEntity.setSenderId(livePushResponse.getFrom());
            // The sender avatar is only logged below; it is not copied onto the entity.
            chatMsgEntity.setSenderName(livePushResponse.getFromName());

            LocalEventManager.getInstance().sendEvent(268435522, chatMsgEntity);
            MarsManager.submit(new LivePushResponseTask(livePushResponse.getMsgid()));
            Log.i(TAG, "LivePush{" +
                    ", from=" + livePushResponse.getFrom() +
                    ", fromName=" + livePushResponse.getFromName() +
                    ", fromAvatar=" + livePushResponse.getFromAvatar() +
                    ", sceneId=" + livePushResponse.getSceneId() +
                    ", content=" + livePushResponse.getContent() +
                    ", type=" + livePushResponse.getType() +
                    ", msgid=" + livePushResponse.getMsgid() +
                    ", timestamp=" + livePushResponse.getTimestamp() +
                    "}");
            return true;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            return false;
        }
    }

    @Override
    public int getCmdId() {
        // Command id that routes live pushes to this parser.
        return 4002;
    }
}
