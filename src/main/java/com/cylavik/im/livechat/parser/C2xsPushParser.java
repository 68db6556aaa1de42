/*
 * Decodes a pushed video-call request into a chat message entity, publishes it as local event
 * 268435523, then acknowledges the push with a response task carrying the message id. The entity
 * takes the room id as chat id, a fixed chat type of -10010 and the wire type plus 100. Sender,
 * room, operation type, caller and business fields are then added to it. For operation type 0 the
 * content is read as JSON for a userSig. Bytes that fail to decode return false with no event and
 * no acknowledgement.
 */
package com.cylavik.im.livechat.parser;

import android.text.TextUtils;

import com.chehaoduo.im.live.protobuf.C2XSCall;
import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.livechat.utils.ChatMsgHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.C2XSCallPushResponseTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * 处理推送过来的视频通话消息
 */
public class C2xsPushParser implements IParser {
    private static final String TAG = "C2xsPushParser";

    @Override
    public boolean parseData(byte[] data) {
        try {
            // Malformed bytes make parseFrom throw InvalidProtocolBufferException, which the catch
            // below turns into false.
            C2XSCall.VideoCallRequest videoCallRequest = C2XSCall.VideoCallRequest.parseFrom(data);
            // 消息type 加 100 偏移
            ChatMsgEntity chatMsgEntity = ChatMsgHelper.getInstance().createChatMsgFromServer(
                    videoCallRequest.getRoomId(), -10010, videoCallRequest.getMsgId(),
                    videoCallRequest.getType() + 100, videoCallRequest.getTimestamp(),
                    videoCallRequest.getContent());
            chatMsgEntity.setCmdId(getCmdId());
            chatMsgEntity.setSenderId(videoCallRequest.getFrom());
            chatMsgEntity.setSenderName(videoCallRequest.getFromName());
            chatMsgEntity.setRoomId(videoCallRequest.getRoomId());
            chatMsgEntity.setOptType(videoCallRequest.getOptType());
            chatMsgEntity.setCalledId(videoCallRequest.getCallerId());
            chatMsgEntity.setBusiness(videoCallRequest.getBusiness());

            // Only operation type 0 carries a userSig; other types keep whatever the entity
            // already holds.
            if (chatMsgEntity.getOptType() == 0) {
                chatMsgEntity.setUserSig(getUserSig(videoCallRequest.getContent()));
            }

            // Acknowledgement is submitted only after the event has been dispatched.
            LocalEventManager.getInstance().sendEvent(268435523, chatMsgEntity);
            MarsManager.submit(new C2XSCallPushResponseTask(videoCallRequest.getMsgId()));
            Log.i(TAG, "C2xsPushParser{, from=" + videoCallRequest.getFrom()
                    + ", fromName=" + videoCallRequest.getFromName()
                    + ", type=" + videoCallRequest.getType()
                    + ", optType=" + videoCallRequest.getOptType()
                    + ", msgId=" + videoCallRequest.getMsgId()
                    + ", calledId=" + videoCallRequest.getCallerId()
                    + ", roomId=" + videoCallRequest.getRoomId()
                    + ", business=" + videoCallRequest.getBusiness() + "}");
            return true;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            // False tells the caller the push was not handled; nothing was published or
            // acknowledged.
            return false;
        }
    }

    @Override
    public int getCmdId() {
        // Also stamped onto each entity this parser creates, so listeners can tell its messages
        // apart.
        return 4004;
    }

    /**
     * Returns "" for null or empty content, non-JSON text, or a missing "userSig" key, because
     * getString throws and the catch swallows it. Example: {"userSig":"abc"} gives "abc".
     */
    private String getUserSig(final String content) {
        String userSig = "";
        try {
            if (!TextUtils.isEmpty(content)) {
                JSONObject jo = new JSONObject(content);
                userSig = jo.getString("userSig");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return userSig;
    }
}
