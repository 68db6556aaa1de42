/*
 * Handles command 4004 video-call pushes: it decodes a VideoCallRequest, turns it into a
 * ChatMsgEntity, broadcasts that under event code 268435523, then posts a C2XSCallPushResponseTask
 * carrying the message id through MarsManager and logs the fields. ChatMsgHelper builds the
 * entity, and this method then adds the sender, room, operation type, caller, business and, for
 * operation type 0, a userSig pulled from the JSON content. A parse failure logs the stack trace
 * and returns false before any event or task is sent.
 */
package com.cylavik.im.imsdk.parser.live;

import android.text.TextUtils;

import com.chehaoduo.im.live.protobuf.C2XSCall;
import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.utils.ChatMsgHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.live.C2XSCallPushResponseTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class C2xsPushParser implements IParser {

    private static final String TAG = "C2xsPushParser";

    @Override
    public boolean parseData(byte[] data) {
        try {
            C2XSCall.VideoCallRequest request = C2XSCall.VideoCallRequest.parseFrom(data);
            // The chat type is fixed at -10010 and the request type is offset by 100, so a type of
            // 2 is stored as 102.
            ChatMsgEntity chatMsg = ChatMsgHelper.getInstance().createChatMsgFromServer(request.getRoomId(),
                    -10010, request.getMsgId(),
                    request.getType() + 100,
                    request.getTimestamp(), request.getContent());

            chatMsg.setCmdId(getCmdId());
            chatMsg.setSenderId(request.getFrom());
            chatMsg.setSenderName(request.getFromName());

            chatMsg.setRoomId(request.getRoomId());
            chatMsg.setOptType(request.getOptType());
            chatMsg.setCalledId(request.getCallerId());
            // 设置业务id
            chatMsg.setBusiness(request.getBusiness());
            // 获取userSig
            if(chatMsg.getOptType() == 0) {
                String userSig = getUserSig(request.getContent());
                chatMsg.setUserSig(userSig);
            }

            LocalEventManager.getInstance().sendEvent(268435523, chatMsg);

            C2XSCallPushResponseTask responseTask = new C2XSCallPushResponseTask(request.getMsgId());
            MarsManager.postTask(responseTask);

            Log.i(TAG, "C2xsPushParser{" +
                    ", from=" + request.getFrom() +
                    ", fromName=" + request.getFromName() +
                    ", type=" + request.getType() +
                    ", optType=" + request.getOptType() +
                    ", msgId=" + request.getMsgId() +
                    ", content=" + request.getContent() +
                    ", calledId=" + request.getCallerId() +
                    ", roomId=" + request.getRoomId() +
                    ", business=" + request.getBusiness() +
                    "}");

            return true;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return false;
    }

    /**
     * Returns the userSig string from the JSON content. It returns an empty string when the
     * content is null or empty, is not valid JSON, or has no userSig key, because every exception
     * is caught.
     */
    private String getUserSig(String content) {
        String userSig = "";
        try {
            if(!TextUtils.isEmpty(content)) {
                JSONObject jsonObject = new JSONObject(content);
                userSig = jsonObject.getString("userSig");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userSig;
    }

    @Override
    public int getCmdId() {
        return 4004;
    }
}
