/*
 * Handles command 4002 live pushes: it decodes a LivePushRequest, rejects scene ids below 1, and
 * builds a ChatMsgEntity with the scene id as the chat id. It broadcasts the entity under event
 * code 268435522 and posts a LivePushResponseTask for the message id through MarsManager. Only
 * InvalidProtocolBufferException is caught; it is logged and the method returns false.
 */
package com.cylavik.im.imsdk.parser.live;

import com.chehaoduo.im.live.protobuf.LivePush;
import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.utils.ChatMsgHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.live.LivePushResponseTask;
import com.tencent.mars.xlog.Log;

/**
 * 直播消息推送解析Parser
 */
public class LivePushMsgParser implements IParser {
    private static final String TAG = "LivePushMsgParser";

    @Override
    public boolean parseData(byte[] data) {
        try {
            LivePush.LivePushRequest request = LivePush.LivePushRequest.parseFrom(data);
            long sceneId = request.getSceneId();
            // A scene id of 0, the value an unset field decodes to, makes the method return false
            // with nothing sent or posted.
            if (sceneId < 1l) {
                return false;
            }
            // The chat type is fixed at 5 and the message type is shifted by 100, so a push of
            // type 1 becomes type 101.
            ChatMsgEntity chatMsg = ChatMsgHelper.getInstance().createChatMsgFromServer(sceneId,
                    5, request.getMsgid(),
                    request.getType()+100,
                    request.getTimestamp(), request.getContent());
            chatMsg.setCmdId(getCmdId());
            chatMsg.setSenderId(request.getFrom());
            // The sender name is stored on the entity, but fromAvatar is only logged.
            chatMsg.setSenderName(request.getFromName());
            LocalEventManager.getInstance().sendEvent(268435522, chatMsg);
            LivePushResponseTask responseTask = new LivePushResponseTask(request.getMsgid());
            MarsManager.postTask(responseTask);
            Log.i(TAG, "LivePush{" +
                    ", from=" + request.getFrom() +
                    ", fromName=" + request.getFromName() +
                    ", fromAvatar=" + request.getFromAvatar() +
                    ", sceneId=" + request.getSceneId() +
                    ", content=" + request.getContent() +
                    ", type=" + request.getType() +
                    ", msgid=" + request.getMsgid() +
                    ", timestamp=" + request.getTimestamp() +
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
        return 4002;
    }
}
