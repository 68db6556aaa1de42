/*
 * Builds a DistributeRequest from the sender id and domain, chat id, guid, scene id, client type,
 * content, type, app id and extension, with no sender name and no recipient fields. The
 * constructor creates the request, onPreEncode logs every field including clientType, and
 * onPostDecode logs the reply and accepts it only when msgid is positive. The timestamp and
 * server-id getters read the reply kept in the inherited response, so they are meaningful only
 * after decoding.
 */
package com.cylavik.im.task.kf.send;

import android.text.TextUtils;

import com.cylavik.gelada.protocol.protobuf.Distribute;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 *
 * 常规发送聊天消息信令任务包装类
 * 适用于分配给多个用户时候使用的消息体
 *
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 3006)
public class DistributeSendTask extends NanoMarsTaskWrapper<DistributeSendTask, Distribute.DistributeRequest,
        Distribute.DistributeResponse> {
    private static final String TAG = "DistributeSendTask";

    public DistributeSendTask(String from, int fromDomain, String guid, long chatId,
                              String sceneId, int clientType, String content, int type, String appId, String ext) {
        super(Distribute.DistributeRequest.getDefaultInstance(), Distribute.DistributeResponse.getDefaultInstance());
        // TextUtils.isEmpty returns true for null, so null strings are replaced with "" before the
        // builder setters, which refuse null; clientType, type, fromDomain and chatId are copied
        // without checks.
        request = request.toBuilder().setFrom(TextUtils.isEmpty(from) ? "" : from)
                .setFromDomain(fromDomain)
                .setChatId(chatId).setGuid(TextUtils.isEmpty(guid) ? "" : guid)
                .setSceneId(TextUtils.isEmpty(sceneId) ? "" : sceneId)
                .setContent(TextUtils.isEmpty(content) ? "" : content).setType(type)
                .setClientType(clientType)
                .setAppId(TextUtils.isEmpty(appId) ? "" :appId)
                .setExt(TextUtils.isEmpty(ext) ? "" : ext)
                .build();
    }

    @Override
    public void onPreEncode(Distribute.DistributeRequest distributeRequest) {
        Log.i(TAG, "DistributeSend request.from:[" + distributeRequest.getFrom() + "]"
                + " request.fromDomain:[" + distributeRequest.getFromDomain() + "]"
                + " request.chatId:[" + distributeRequest.getChatId() + "]"
                + " request.guid:[" + distributeRequest.getGuid() + "]"
                + " request.sceneId:[" + distributeRequest.getSceneId() + "]"
                + " request.content:[" + distributeRequest.getContent() + "]"
                + " request.type:[" + distributeRequest.getType() + "]"
                + " request.appId:[" + distributeRequest.getAppId() + "]"
                + " request.ext:[" + distributeRequest.getExt() + "]"
                + " request.clientType:[" + distributeRequest.getClientType() + "]"
        );
    }

    @Override
    public boolean onPostDecode(Distribute.DistributeResponse distributeResponse) {
        Log.i(TAG, "DistributeSend response.content:[" + request.getContent() + "]"
                + " response.msgid:[" + distributeResponse.getMsgid() + "]"
                + " response.timestamp:[" + distributeResponse.getTimestamp() + "]"
        );
        // An unset msgid decodes as 0 and makes this return false; a reply with msgid 7 returns
        // true.
        return distributeResponse.getMsgid() > 0;
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    /**
     * Message id from the stored reply, or 0 if the reply has none.
     */
    public long getMstServerId() {
        return response.getMsgid();
    }

    /**
     * Returns 0 in every case.
     */
    @Override
    public int getErrCode() {
        return 0;
    }
}
