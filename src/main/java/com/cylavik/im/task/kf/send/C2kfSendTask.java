/*
 * Sends a plain chat message as a C2KfRequest holding sender, chat, scene, content, type, app id
 * and extension, plus the recipient's id, domain and app id. The constructor builds the request,
 * onPreEncode logs each field, and onPostDecode logs the reply and treats a positive msgid as
 * success. The two getters read the decoded reply's timestamp and message id from the inherited
 * response, so they belong after a successful decode.
 */
package com.cylavik.im.task.kf.send;

import android.text.TextUtils;

import com.cylavik.gelada.protocol.protobuf.C2Kf;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 *
 * 常规发送聊天消息信令任务包装类
 *  适用于转单给其他用户或者类似转单的操作，系统消息
 * 或者自定义消息等走这里的通道
 *
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 3002)
public class C2kfSendTask extends NanoMarsTaskWrapper<C2kfSendTask, C2Kf.C2KfRequest,
        C2Kf.C2KfResponse> {
    private static final String TAG = "C2kfRequestTask";

    public C2kfSendTask(String from, String fromName, int fromDomain, String guid, long chatId,
                            String to, int toDomain,String toAppId, String sceneId, String content, int type, String appId, String ext) {
        super(C2Kf.C2KfRequest.getDefaultInstance(), C2Kf.C2KfResponse.getDefaultInstance());
        // TextUtils.isEmpty covers both null and "", so null strings never reach the builder
        // setters, which reject null; every string field therefore ends up as "" or as the
        // caller's non-empty value.
        request = request.toBuilder().setFrom(TextUtils.isEmpty(from) ? "" : from)
                .setFromName(TextUtils.isEmpty(fromName) ? "" : fromName).setFromDomain(fromDomain)
                .setChatId(chatId).setGuid(TextUtils.isEmpty(guid) ? "" : guid)
                .setSceneId(TextUtils.isEmpty(sceneId) ? "" : sceneId)
                .setContent(TextUtils.isEmpty(content) ? "" : content).setType(type)
                .setAppId(TextUtils.isEmpty(appId) ? "":appId)
                .setExt(TextUtils.isEmpty(ext) ? "" : ext)
                .setTo(TextUtils.isEmpty(to) ? "" : to).setToDomain(toDomain)
                .setToAppId(TextUtils.isEmpty(toAppId) ? "" : toAppId)
                .build();
    }

    @Override
    public void onPreEncode(C2Kf.C2KfRequest c2KfRequest) {
        Log.i(TAG, "C2KfSend request.from:[" + c2KfRequest.getFrom() + "]"
                + " request.fromName:[" + c2KfRequest.getFromName() + "]"
                + " request.fromDomain:[" + c2KfRequest.getFromDomain() + "]"
                + " request.chatId:[" + c2KfRequest.getChatId() + "]"
                + " request.guid:[" + c2KfRequest.getGuid() + "]"
                + " request.sceneId:[" + c2KfRequest.getSceneId() + "]"
                + " request.content:[" + c2KfRequest.getContent() + "]"
                + " request.type:[" + c2KfRequest.getType() + "]"
                + " request.appId:[" + c2KfRequest.getAppId() + "]"
                + " request.ext:[" + c2KfRequest.getExt() + "]"
                + " request.to:[" + c2KfRequest.getTo() + "]"
                + " request.toDomain:[" + c2KfRequest.getToDomain() + "]"
                + " request.toAppId:[" + c2KfRequest.getToAppId() + "]"
        );
    }

    @Override
    public boolean onPostDecode(C2Kf.C2KfResponse c2KfResponse) {
        Log.i(TAG, "C2KfSend response.content:[" + request.getContent() + "]"
                + " response.msgid:[" + c2KfResponse.getMsgid() + "]"
                + " response.timestamp:[" + c2KfResponse.getTimestamp() + "]"
        );
        // For example, a reply with msgid 0, as when the server leaves the field unset, returns
        // false; msgid 4096 returns true.
        return c2KfResponse.getMsgid() > 0;
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    /**
     * Server-side message id, or 0 when the stored reply carries no msgid.
     */
    public long getMstServerId() {
        return response.getMsgid();
    }

    /**
     * Fixed at 0 regardless of the reply.
     */
    @Override
    public int getErrCode() {
        return 0;
    }
}
