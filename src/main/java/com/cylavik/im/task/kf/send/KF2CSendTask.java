/*
 * Builds a protobuf message-send request from sender, receiver, chat and content values, and
 * judges the reply by its message id. The constructor copies each argument into an immutable
 * request through a builder, turning null or empty strings into "". onPreEncode only logs the
 * request. onPostDecode logs the reply and decides success from its id, and getTimeStamp and
 * getMstServerId return the timestamp and id held in the inherited response field.
 */
package com.cylavik.im.task.kf.send;

import android.text.TextUtils;

import com.cylavik.gelada.protocol.protobuf.Kf2C;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 3003)
public class KF2CSendTask extends NanoMarsTaskWrapper<KF2CSendTask, Kf2C.Kf2CRequest, Kf2C.Kf2CResponse> {
    private static final String TAG = "KF2CSendTask";

    public KF2CSendTask(String from, String fromName, int fromDomain,
                        String guid, long chatId,
                        String to, int toDomain, String toAppId,
                        String sceneId, String content, int type,
                        String appId, String ext) {
        super(Kf2C.Kf2CRequest.getDefaultInstance(), Kf2C.Kf2CResponse.getDefaultInstance());
        // A protobuf message can't be changed in place, so request is rebuilt from the default
        // instance with toBuilder(). TextUtils.isEmpty is true for both null and "", so from=null
        // and from="" both become "", which avoids the NullPointerException a protobuf string
        // setter throws on null. Numeric fields such as chatId and type are passed through
        // unchecked.
        request = request.toBuilder()
                .setFrom(TextUtils.isEmpty(from) ? "" : from)
                .setFromName(TextUtils.isEmpty(fromName) ? "" : fromName)
                .setFromDomain(fromDomain)
                .setChatId(chatId)
                .setGuid(TextUtils.isEmpty(guid) ? "" : guid)
                .setSceneId(TextUtils.isEmpty(sceneId) ? "" : sceneId)
                .setContent(TextUtils.isEmpty(content) ? "" : content)
                .setType(type)
                .setAppId(TextUtils.isEmpty(appId) ? "" : appId)
                .setExt(TextUtils.isEmpty(ext) ? "" : ext)
                .setTo(TextUtils.isEmpty(to) ? "" : to)
                .setToDomain(toDomain)
                .setToAppId(TextUtils.isEmpty(toAppId) ? "" : toAppId)
                .build();
    }

    @Override
    public void onPreEncode(Kf2C.Kf2CRequest request) {
        Log.i(TAG, "Kf2CSend request.from:[" + request.getFrom()
                + "] request.fromName:[" + request.getFromName()
                + "] request.fromDomain:[" + request.getFromDomain()
                + "] request.chatId:[" + request.getChatId()
                + "] request.guid:[" + request.getGuid()
                + "] request.sceneId:[" + request.getSceneId()
                + "] request.content:[" + request.getContent()
                + "] request.type:[" + request.getType()
                + "] request.appId:[" + request.getAppId()
                + "] request.ext:[" + request.getExt()
                + "] request.to:[" + request.getTo()
                + "] request.toDomain:[" + request.getToDomain()
                + "] request.toAppId:[" + request.getToAppId()
                + "]");
    }

    @Override
    public boolean onPostDecode(Kf2C.Kf2CResponse response) {
        Log.i(TAG, "Kf2CSend response.content:[" + request.getContent()
                + "] response.msgid:[" + response.getMsgid()
                + "] response.timestamp:[" + response.getTimestamp()
                + "]");
        // Success needs a positive id. A reply with msgid 0, the protobuf default for an unset
        // field, or with a negative id gives false, while msgid 1024 gives true.
        return response.getMsgid() > 0;
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    public long getMstServerId() {
        return response.getMsgid();
    }

    @Override
    public int getErrCode() {
        // This always returns 0, so whether the send worked is carried by onPostDecode's result.
        return 0;
    }
}
