/*
 * Sends a card message between a user and an agent as a C2kfCardMsgRequest. It extends the plain
 * chat fields with a card id, a tracking id, a source code and the sender's and receiver's app
 * ids. The constructor fills all sixteen fields at once and onPreEncode logs each of them.
 * onPostDecode logs the reply next to the request's content and accepts it only when its msgid is
 * positive. The timestamp and server-id getters then read that reply through the inherited
 * response field, so they should be called after decoding.
 */
package com.cylavik.im.task.kf.send;

import android.text.TextUtils;

import com.cylavik.gelada.protocol.protobuf.C2kfCardMsg;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 *
 * 常规发送聊天消息信令任务包装类
 * 任务坐席和用户之间发送各种卡片时的信令包装类
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 3016)
public class C2kfCardSendTask extends NanoMarsTaskWrapper<C2kfCardSendTask, C2kfCardMsg.C2kfCardMsgRequest,
        C2kfCardMsg.C2kfCardMsgResponse> {
    private static final String TAG = "C2kfRequestTask";

    public C2kfCardSendTask(String from, String fromName, int fromDomain, String fromAppId, String guid, long chatId,
                            int cardId, String trackingId, String to, int toDomain, String toAppId,
                            String sceneId, int source, String content, int type, String ext) {
        super(C2kfCardMsg.C2kfCardMsgRequest.getDefaultInstance(), C2kfCardMsg.C2kfCardMsgResponse.getDefaultInstance());
        // Each of the ten string arguments is normalised so that null or "" becomes "", because
        // protobuf builder setters throw on null. cardId, source, type, chatId and both domains
        // are copied unchanged, and the order of the setter calls does not change the built
        // message.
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
    public void onPreEncode(C2kfCardMsg.C2kfCardMsgRequest cardMsgRequest) {
        Log.i(TAG, "C2kfCardMsgSend request.from:[" + cardMsgRequest.getFrom() + "]"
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
    public boolean onPostDecode(C2kfCardMsg.C2kfCardMsgResponse cardMsgResponse) {
        Log.i(TAG, "C2kfCardMsgSend response.content:[" + request.getContent() + "]"
                + " response.msgid:[" + cardMsgResponse.getMsgid() + "]"
                + " response.timestamp:[" + cardMsgResponse.getTimestamp() + "]"
        );
        // With msgid 0 the reply counts as failed; msgid 88 returns true.
        return cardMsgResponse.getMsgid() > 0;
    }

    /**
     * Returns the reply's timestamp exactly as the response holds it, without any conversion.
     */
    public long getTimeStamp() {
        return response.getTimestamp();
    }

    public long getMstServerId() {
        return response.getMsgid();
    }

    /**
     * Reports 0 unconditionally, whatever the decoded reply contains.
     */
    @Override
    public int getErrCode() {
        return 0;
    }
}
