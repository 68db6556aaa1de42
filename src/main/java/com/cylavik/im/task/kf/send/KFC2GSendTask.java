/*
 * Builds a send request from sender identity, chat id, content and type, and judges the reply by
 * its message id. As in the other send tasks, strings are guarded against null before the
 * immutable request is built, and onPreEncode only logs. onPostDecode logs the reply and returns
 * whether its id is positive, and the two getters read that id and the timestamp back.
 */
package com.cylavik.im.task.kf.send;

import android.text.TextUtils;

import com.cylavik.gelada.protocol.protobuf.C2GSend;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1008)
public class KFC2GSendTask extends NanoMarsTaskWrapper<KFC2GSendTask, C2GSend.KFC2GSendRequest, C2GSend.KFC2GSendResponse> {
    private static final String TAG = "KFC2GSendTask";

    public KFC2GSendTask(String from, String fromName, int fromDomain,
                         String guid, long chatId,
                         String to, int toDomain, String toAppId,
                         String sceneId, String content, int type,
                         String appId, String ext) {
        super(C2GSend.KFC2GSendRequest.getDefaultInstance(), C2GSend.KFC2GSendResponse.getDefaultInstance());
        // Only from, fromName, fromDomain, chatId, content and type are written here. The string
        // ones go through TextUtils.isEmpty, so a null from, fromName or content is sent as ""
        // instead of making the protobuf setter throw.
        request = request.toBuilder()
                .setFrom(TextUtils.isEmpty(from) ? "" : from)
                .setFromName(TextUtils.isEmpty(fromName) ? "" : fromName)
                .setFromDomain(fromDomain)
                .setChatId(chatId)
                .setContent(TextUtils.isEmpty(content) ? "" : content)
                .setType(type)
                .build();
    }

    @Override
    public void onPreEncode(C2GSend.KFC2GSendRequest request) {
        Log.i(TAG, "C2GSend.KFC2GSendRequest request.from:[" + request.getFrom()
                + "] request.fromName:[" + request.getFromName()
                + "] request.fromDomain:[" + request.getFromDomain()
                + "] request.chatId:[" + request.getChatId()
                + "] request.content:[" + request.getContent()
                + "] request.type:[" + request.getType()
                + "]");
    }

    @Override
    public boolean onPostDecode(C2GSend.KFC2GSendResponse response) {
        Log.i(TAG, "C2GSend.KFC2GSendResponse response.content:[" + request.getContent()
                + "] response.msgid:[" + response.getMsgid()
                + "] response.timestamp:[" + response.getTimestamp()
                + "]");
        // A reply without a positive msgid, such as 0 when the field is unset, makes this return
        // false. Any id of 1 or more counts as success.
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
        // This is a fixed 0, so the outcome is reported only through onPostDecode's boolean.
        return 0;
    }
}
