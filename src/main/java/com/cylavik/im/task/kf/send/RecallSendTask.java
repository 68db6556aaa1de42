/*
 * Builds a request that names an earlier message by recallMsgId, alongside the usual sender, chat
 * and content fields. It treats the reply as successful when the reply carries a positive message
 * id. The constructor assembles the immutable request, onPreEncode logs each field, and
 * onPostDecode logs and judges the reply. The getters return the reply's timestamp and id.
 */
package com.cylavik.im.task.kf.send;

import android.text.TextUtils;

import com.cylavik.gelada.protocol.protobuf.Recall;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1019)
public class RecallSendTask extends NanoMarsTaskWrapper<RecallSendTask, Recall.RecallRequest, Recall.RecallResponse> {

    private static final String TAG = "RecallSendTask";

    public RecallSendTask(String from, String fromName, int fromDomain,
                          String guid, long chatId,
                          String sceneId, String content, int type,
                          String appId, String ext, long recallMsgId) {
        super(Recall.RecallRequest.getDefaultInstance(), Recall.RecallResponse.getDefaultInstance());
        // Strings, appId included, are guarded against null.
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
                .setRecallMsgId(recallMsgId) // 撤回消息的ID
                .setExt(TextUtils.isEmpty(ext) ? "" : ext)
                .build();

    }

    @Override
    public void onPreEncode(Recall.RecallRequest request) {
        Log.i(TAG, "Recall.RecallRequest request.from:[" + request.getFrom()
                + "] request.fromName:[" + request.getFromName()
                + "] request.fromDomain:[" + request.getFromDomain()
                + "] request.chatId:[" + request.getChatId()
                + "] request.guid:[" + request.getGuid()
                + "] request.sceneId:[" + request.getSceneId()
                + "] request.content:[" + request.getContent()
                + "] request.type:[" + request.getType()
                + "] request.appId:[" + request.getAppId()
                + "] request.recallMsgId:[" + request.getRecallMsgId()
                + "] request.ext:[" + request.getExt()
                + "]");
    }

    @Override
    public boolean onPostDecode(Recall.RecallResponse response) {
        Log.i(TAG, "Recall.RecallResponse response.content:[" + request.getContent()
                + "] response.msgid:[" + response.getMsgid()
                + "] response.timestamp:[" + response.getTimestamp()
                + "]");
        // msgid 0, the protobuf default for an unset field, gives false, and msgid 77 gives true.
        // The id checked is the reply's own msgid, not the recallMsgId sent in the request.
        return response.getMsgid() > 0;
    }

    public long getTimeStamp() {
        // This reads the inherited response field, so the value is whatever reply object the
        // wrapper holds when the call is made.
        return response.getTimestamp();
    }

    public long getMstServerId() {
        return response.getMsgid();
    }

    @Override
    public int getErrCode() {
        // This is a fixed 0, so the outcome is carried only by onPostDecode's boolean.
        return 0;
    }

}
