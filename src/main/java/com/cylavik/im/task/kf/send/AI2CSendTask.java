/*
 * Packs a chat message into an Ai2CRequest carrying sender, receiver, chat, scene, content, type,
 * app id and extension fields, and reads back the message id and timestamp that the server
 * assigns. The constructor builds the request once, onPreEncode logs every request field, and
 * onPostDecode logs the reply and accepts it only when its msgid is positive. getTimeStamp and
 * getMstServerId read the inherited response, so they are only meaningful after a reply has been
 * decoded.
 */
package com.cylavik.im.task.kf.send;

import android.text.TextUtils;

import com.cylavik.gelada.protocol.protobuf.Ai2C;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 *
 * 常规发送聊天消息信令任务包装类
 * 机器人作为接待方,或者是ros任务坐席发送人类信息给用户
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 3005)
public class AI2CSendTask extends NanoMarsTaskWrapper<AI2CSendTask, Ai2C.Ai2CRequest,
        Ai2C.Ai2CResponse> {
    private static final String TAG = "AI2CRequestTask";

    public AI2CSendTask(String from, String fromName, int fromDomain, String guid, long chatId,
                        String to,int toDomain, String sceneId, String content, int type, String appId, String ext) {
        super(Ai2C.Ai2CRequest.getDefaultInstance(), Ai2C.Ai2CResponse.getDefaultInstance());
        // TextUtils.isEmpty is true for null as well as "", so every null string becomes "" before
        // it reaches a builder setter, which would reject null; chatId, both domains and type are
        // copied unchanged.
        request = request.toBuilder().setFrom(TextUtils.isEmpty(from) ? "" : from)
                .setFromName(TextUtils.isEmpty(fromName) ? "" : fromName).setFromDomain(fromDomain)
                .setChatId(chatId).setGuid(TextUtils.isEmpty(guid) ? "" : guid)
                .setTo(TextUtils.isEmpty(to) ? "" : to).setToDomain(toDomain)
                .setSceneId(TextUtils.isEmpty(sceneId) ? "" : sceneId)
                .setContent(TextUtils.isEmpty(content) ? "" : content).setType(type)
                .setAppId(TextUtils.isEmpty(appId) ? "" : appId)
                .setExt(TextUtils.isEmpty(ext) ? "" :ext)
                .build();
    }

    @Override
    public void onPreEncode(Ai2C.Ai2CRequest ai2CRequest) {
        Log.i(TAG, "Ai2C request.from:[" + ai2CRequest.getFrom() + "]"
            + " request.fromName:[" + ai2CRequest.getFromName() + "]"
            + " request.fromDomain:[" + ai2CRequest.getFromDomain() + "]"
            + " request.chatId:[" + ai2CRequest.getChatId() + "]"
            + " request.guid:[" + ai2CRequest.getGuid() + "]"
            + " request.sceneId:[" + ai2CRequest.getSceneId() + "]"
            + " request.content:[" + ai2CRequest.getContent() + "]"
            + " request.type:[" + ai2CRequest.getType() + "]"
            + " request.appId:[" + ai2CRequest.getAppId() + "]"
            + " request.ext:[" + ai2CRequest.getExt() + "]"
            + " request.to:[" + ai2CRequest.getTo() + "]"
            + " request.toDomain:[" + ai2CRequest.getToDomain() + "]"
        );
    }

    @Override
    public boolean onPostDecode(Ai2C.Ai2CResponse ai2CResponse) {
        Log.i(TAG, "Ai2C response.content:[" + request.getContent() + "]"
            + " response.msgid:[" + ai2CResponse.getMsgid() + "]"
            + " response.timestamp:[" + ai2CResponse.getTimestamp() + "]"
        );
        // A missing msgid decodes as 0, so an empty reply yields false, while msgid 1024 yields
        // true.
        return ai2CResponse.getMsgid() > 0;
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    /**
     * Returns the server-assigned id from the stored reply; it is 0 if that reply has no msgid.
     */
    public long getMstServerId() {
        return response.getMsgid();
    }

    /**
     * Always 0, whatever the decoded response holds.
     */
    @Override
    public int getErrCode() {
        return 0;
    }
}
