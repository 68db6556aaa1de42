/*
 * Builds a DirectSendRequest that carries the sender and receiver ids, domains and app ids, a chat
 * id, guid, scene id, a type and an extension string, but no content. The constructor assembles
 * the request and onPreEncode logs each of those fields. onPostDecode logs the reply's msgid and
 * timestamp and reports success only for a positive msgid. Afterwards, getTimeStamp and
 * getMstServerId return those two values from the inherited response field.
 */
package com.cylavik.im.task.kf.send;

import android.text.TextUtils;

import com.cylavik.gelada.protocol.protobuf.DirectSend;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 *
 * 聊天消息信令任务包装类
 * 用于子账号聊天时候使用,在用户刷新页面后提示用户多点登录下发消息KF->C
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 3019)
public class DirectSendTask extends NanoMarsTaskWrapper<DirectSendTask, DirectSend.DirectSendRequest,
        DirectSend.DirectSendResponse> {
    private static final String TAG = "DirectSendTask";

    /**
     * type and ext are the only payload-like arguments; there is no content parameter.
     */
    public DirectSendTask(String from, String fromName, int fromDomain,String fromAppId, String guid, long chatId,
                          String sceneId, String to,int toDomain, String toAppId, int type, String ext) {
        super(DirectSend.DirectSendRequest.getDefaultInstance(), DirectSend.DirectSendResponse.getDefaultInstance());
        request = request.toBuilder().setFrom(TextUtils.isEmpty(from) ? "" : from)
                .setFromName(TextUtils.isEmpty(fromName) ? "" : fromName)
                .setFromDomain(fromDomain)
                .setFromAppId(TextUtils.isEmpty(fromAppId) ? "" : fromAppId)
                .setChatId(chatId)
                .setGuid(TextUtils.isEmpty(guid) ? "" : guid)
                .setSceneId(TextUtils.isEmpty(sceneId) ? "" : sceneId)
                .setType(type)
                .setExt(TextUtils.isEmpty(ext) ? "" : ext)
                .setTo(TextUtils.isEmpty(to) ? "" : to)
                .setToDomain(toDomain)
                .setToAppId(TextUtils.isEmpty(toAppId) ? "" : toAppId)
                .build();
    }

    @Override
    public void onPreEncode(DirectSend.DirectSendRequest directSendRequest) {
        Log.i(TAG, "DirectSend request.from:[" + directSendRequest.getFrom() + "]"
                + " request.fromName:[" + directSendRequest.getFromName() + "]"
                + " request.fromDomain:[" + directSendRequest.getFromDomain() + "]"
                + " request.fromAPPId:[" + directSendRequest.getFromAppId() + "]"
                + " request.chatId:[" + directSendRequest.getChatId() + "]"
                + " request.guid:[" + directSendRequest.getGuid() + "]"
                + " request.sceneId:[" + directSendRequest.getSceneId() + "]"
                + " request.type:[" + directSendRequest.getType() + "]"
                + " request.ext:[" + directSendRequest.getExt() + "]"
                + " request.to:[" + directSendRequest.getTo() + "]"
                + " request.toDomain:[" + directSendRequest.getToDomain() + "]"
                + " request.toAppId:[" + directSendRequest.getToAppId() + "]"
        );
    }

    @Override
    public boolean onPostDecode(DirectSend.DirectSendResponse directSendResponse) {
        Log.i(TAG, "DirectSend response.content:[" + "]"
                + " response.msgid:[" + directSendResponse.getMsgid() + "]"
                + " response.timestamp:[" + directSendResponse.getTimestamp() + "]"
        );
        // msgid must be positive for the reply to count; 0, the value of an unset field, gives
        // false, and 301 gives true.
        return directSendResponse.getMsgid() > 0;
    }

    /**
     * Reads the decoded reply's timestamp; call this after a successful decode.
     */
    public long getTimeStamp() {
        return response.getTimestamp();
    }

    public long getMstServerId() {
        return response.getMsgid();
    }

    /**
     * Always 0, independent of the reply.
     */
    @Override
    public int getErrCode() {
        return 0;
    }
}
