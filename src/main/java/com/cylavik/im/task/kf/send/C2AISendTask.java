/*
 * Sends a user's chat message to a robot as a C2AiRequest that holds sender, chat, scene, content,
 * type, app id and extension, with no recipient fields. The request is built in the constructor
 * and logged field by field in onPreEncode. onPostDecode logs the reply and succeeds only for a
 * positive msgid. After that, getTimeStamp and getMstServerId expose the reply's timestamp and
 * message id through the inherited response field.
 */
package com.cylavik.im.task.kf.send;

import android.text.TextUtils;

import com.cylavik.gelada.protocol.protobuf.C2Ai;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 *
 * 常规发送聊天消息信令任务包装类
 * 分配给用户的接待方为机器人，且需要发送消息给机器人
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 3004)
public class C2AISendTask extends NanoMarsTaskWrapper<C2AISendTask, C2Ai.C2AiRequest,
        C2Ai.C2AiResponse> {
    private static final String TAG = "C2AISendTask";

    public C2AISendTask(String from, String fromName, int fromDomain, String guid, long chatId,
                        String sceneId, String content, int type, String appId, String ext) {
        super(C2Ai.C2AiRequest.getDefaultInstance(), C2Ai.C2AiResponse.getDefaultInstance());
        // Null and empty strings are both turned into "", since builder setters do not accept
        // null; fromDomain, chatId and type pass through unchanged, so a caller passing 0 sends 0.
        request = request.toBuilder().setFrom(TextUtils.isEmpty(from) ? "" : from)
                .setFromName(TextUtils.isEmpty(fromName) ? "" : fromName).setFromDomain(fromDomain)
                .setChatId(chatId).setGuid(TextUtils.isEmpty(guid) ? "" : guid)
                .setSceneId(TextUtils.isEmpty(sceneId) ? "" : sceneId)
                .setContent(TextUtils.isEmpty(content) ? "" : content).setType(type)
                .setAppId(TextUtils.isEmpty(appId) ? "" : appId)
                .setExt(TextUtils.isEmpty(ext) ? "" :ext)
                .build();
    }

    @Override
    public void onPreEncode(C2Ai.C2AiRequest c2AiRequest) {
        Log.i(TAG, "Ai2C request.from:[" + c2AiRequest.getFrom() + "]"
                + " request.fromName:[" + c2AiRequest.getFromName() + "]"
                + " request.fromDomain:[" + c2AiRequest.getFromDomain() + "]"
                + " request.chatId:[" + c2AiRequest.getChatId() + "]"
                + " request.guid:[" + c2AiRequest.getGuid() + "]"
                + " request.sceneId:[" + c2AiRequest.getSceneId() + "]"
                + " request.content:[" + c2AiRequest.getContent() + "]"
                + " request.type:[" + c2AiRequest.getType() + "]"
                + " request.appId:[" + c2AiRequest.getAppId() + "]"
                + " request.ext:[" + c2AiRequest.getExt() + "]"
        );
    }

    @Override
    public boolean onPostDecode(C2Ai.C2AiResponse c2AiResponse) {
        Log.i(TAG, "Ai2C response.content:[" + request.getContent() + "]"
                + " response.msgid:[" + c2AiResponse.getMsgid() + "]"
                + " response.timestamp:[" + c2AiResponse.getTimestamp() + "]"
        );
        // A msgid of 0, which protobuf reports when the field is absent, or any negative id
        // returns false; msgid 57 returns true.
        return c2AiResponse.getMsgid() > 0;
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    /**
     * Server message id of the decoded reply; it only means something once onPostDecode has
     * accepted that reply.
     */
    public long getMstServerId() {
        return response.getMsgid();
    }

    /**
     * Fixed at 0; in this class a failure shows only in onPostDecode's return value.
     */
    @Override
    public int getErrCode() {
        return 0;
    }
}
