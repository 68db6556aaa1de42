/*
 * Sends a live-scene chat message and counts the send as successful only when the server assigns a
 * positive message id. The constructor builds the request, onPreEncode logs it through
 * android.util.Log, and onPostDecode judges the reply. getTimeStamp and getMstServerId then read
 * the timestamp and id from the task's response field.
 */
package com.cylavik.im.task.live;

import android.text.TextUtils;
import android.util.Log;

import com.chehaoduo.im.live.protobuf.LiveSend;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 4001)
public class LiveSendMessageTask extends NanoMarsTaskWrapper<LiveSendMessageTask, LiveSend.LiveSendRequest, LiveSend.LiveSendResponse> {

    private final static String TAG = LiveSendMessageTask.class.getSimpleName();

    public LiveSendMessageTask(String from, String fromName, long sceneId, String content, int type, String avatar) {
        super(LiveSend.LiveSendRequest.getDefaultInstance(),
                LiveSend.LiveSendResponse.getDefaultInstance());
        // fromName, content and avatar become "" when null or empty. from is not normalized and
        // must be non-null for the protobuf setter.
        request = request.toBuilder()
                .setFrom(from)
                .setFromName(TextUtils.isEmpty(fromName) ? "" : fromName)
                .setContent(TextUtils.isEmpty(content) ? "" : content)
                .setSceneId(sceneId)
                .setType(type)
                .setFromAvatar(TextUtils.isEmpty(avatar) ? "" : avatar)
                .build();
        setRetryCount(0);
    }

    @Override
    public void onPreEncode(LiveSend.LiveSendRequest request) {
        Log.i(TAG, "LiveSend request.from:[" + request.getFrom()
                + "] request.fromName:[" + request.getFromName()
                + "] request.sceneId:[" + request.getSceneId()
                + "] request.content:[" + request.getContent()
                + "] request.avatar:[" + request.getFromAvatar()
                + "] request.type:[" + request.getType() + "]");
    }

    @Override
    public boolean onPostDecode(LiveSend.LiveSendResponse response) {
        // The logged content comes from the sent request; only the id and timestamp are taken from
        // the reply.
        Log.i(TAG, "LiveSend response.msgid:[" + response.getMsgid()
                + "] response.timestamp:[" + response.getTimestamp()
                + "] response.content:[" + request.getContent() + "]");
        // A msgid of 0, the proto default, gives false; for example, msgid 0 fails while 17
        // succeeds.
        return (response.getMsgid() > 0);
    }

    public long getTimeStamp() {
        return response.getTimestamp();

    }

    public long getMstServerId() {
        return response.getMsgid();

    }

    @Override
    public int getErrCode() {
        return 0;
    }

}
