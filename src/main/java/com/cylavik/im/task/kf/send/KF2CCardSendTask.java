/*
 * Sends a card message from an agent to a user as a Kf2CCardMsgRequest. Besides the plain chat
 * fields it holds a card id, a tracking id, a source code and both sides' app ids. All sixteen
 * fields are set in the constructor and logged by onPreEncode. onPostDecode logs the reply with
 * the request's content and returns true only for a positive msgid. getTimeStamp and
 * getMstServerId read the reply through the inherited response field, so they should be called
 * once decoding has succeeded.
 */
package com.cylavik.im.task.kf.send;

import android.text.TextUtils;

import com.cylavik.gelada.protocol.protobuf.Kf2CCardMsg;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 *
 * 常规发送聊天消息信令任务包装类
 * 任务坐席和用户之间发送各种卡片时的信令包装类 KF->C
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 3017)
public class KF2CCardSendTask extends NanoMarsTaskWrapper<KF2CCardSendTask, Kf2CCardMsg.Kf2CCardMsgRequest,
        Kf2CCardMsg.Kf2CCardMsgResponse> {
    private static final String TAG = "KF2CCardSendTask";

    public KF2CCardSendTask(String from, String fromName, int fromDomain, String fromAppId, String guid, long chatId,
                            int cardId, String trackingId, String to, int toDomain, String toAppId,
                            String sceneId, int source, String content, int type, String ext) {
        super(Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance(), Kf2CCardMsg.Kf2CCardMsgResponse.getDefaultInstance());
        request = request.toBuilder().setFrom(TextUtils.isEmpty(from) ? "" : from)
                .setFromName(TextUtils.isEmpty(fromName) ? "" : fromName)
                .setFromDomain(fromDomain)
                .setFromAppId(TextUtils.isEmpty(fromAppId) ? "" : fromAppId)
                .setChatId(chatId)
                .setGuid(TextUtils.isEmpty(guid) ? "" : guid)
                .setSceneId(TextUtils.isEmpty(sceneId) ? "" : sceneId)
                .setContent(TextUtils.isEmpty(content) ? "" : content)
                .setType(type)
                .setCardId(cardId)
                .setSource(source)
                .setTrackingId(TextUtils.isEmpty(trackingId) ? "" : trackingId)
                .setExt(TextUtils.isEmpty(ext) ? "" : ext)
                .setTo(TextUtils.isEmpty(to) ? "" : to)
                .setToDomain(toDomain)
                .setToAppId(TextUtils.isEmpty(toAppId) ? "" : toAppId)
                .build();
    }

    @Override
    public void onPreEncode(Kf2CCardMsg.Kf2CCardMsgRequest cardMsgRequest) {
        Log.i(TAG, "Kf2CCardMsgSend request.from:[" + cardMsgRequest.getFrom() + "]"
                + " request.fromName:[" + cardMsgRequest.getFromName() + "]"
                + " request.fromDomain:[" + cardMsgRequest.getFromDomain() + "]"
                + " request.fromAppId:[" + cardMsgRequest.getFromAppId() + "]"
                + " request.chatId:[" + cardMsgRequest.getChatId() + "]"
                + " request.guid:[" + cardMsgRequest.getGuid() + "]"
                + " request.sceneId:[" + cardMsgRequest.getSceneId() + "]"
                + " request.content:[" + cardMsgRequest.getContent() + "]"
                + " request.type:[" + cardMsgRequest.getType() + "]"
                + " request.cardId:[" + cardMsgRequest.getCardId() + "]"
                + " request.source:[" + cardMsgRequest.getSource() + "]"
                + " request.trackingId:[" + cardMsgRequest.getTrackingId() + "]"
                + " request.ext:[" + cardMsgRequest.getExt() + "]"
                + " request.to:[" + cardMsgRequest.getTo() + "]"
                + " request.toDomain:[" + cardMsgRequest.getToDomain() + "]"
                + " request.toAppId:[" + cardMsgRequest.getToAppId() + "]"
        );
    }

    @Override
    public boolean onPostDecode(Kf2CCardMsg.Kf2CCardMsgResponse cardMsgResponse) {
        Log.i(TAG, "Kf2CCardMsgSend response.content:[" + request.getContent() + "]"
                + " response.msgid:[" + cardMsgResponse.getMsgid() + "]"
                + " response.timestamp:[" + cardMsgResponse.getTimestamp() + "]"
        );
        // A reply whose msgid is 0, the value protobuf reports when the field is absent, fails;
        // msgid 512 passes.
        return cardMsgResponse.getMsgid() > 0;
    }

    /**
     * Timestamp of the decoded reply, taken as-is from the response.
     */
    public long getTimeStamp() {
        return response.getTimestamp();
    }

    public long getMstServerId() {
        return response.getMsgid();
    }

    /**
     * Always 0; this class reports failure only through onPostDecode's result.
     */
    @Override
    public int getErrCode() {
        return 0;
    }
}
