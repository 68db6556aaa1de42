/*
 * Sends a chat message into a live scene with sender name, avatar and content type, and exposes
 * the server's message id and timestamp. Logging here goes through android.util.Log rather than
 * the xlog logger used elsewhere in these tasks.
 */
package com.cylavik.im.task;

import android.text.TextUtils;
import android.util.Log;

import com.chehaoduo.im.live.protobuf.LiveSend;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;

/**
 * Command 4001, long channel only.
 */
@TaskProperty(
        path = "/mars/sendmessage",
        cmdID = 4001,
        shortChannelSupport = false,
        longChannelSupport = true)
public class LiveSendMessageTask extends NanoMarsTaskWrapper<LiveSendMessageTask,
        LiveSend.LiveSendRequest,
        LiveSend.LiveSendResponse> {
    private static final String TAG = "LiveSendMessageTask";

    public LiveSendMessageTask(String from, String fromName, long sceneID, String content, int contentType, String avatar) {
        super(LiveSend.LiveSendRequest.getDefaultInstance(),
                LiveSend.LiveSendResponse.getDefaultInstance());
        LiveSend.LiveSendRequest.Builder requestBuilder = request.toBuilder();
        requestBuilder.setFrom(from);
        // Null or empty optional strings become "". The from argument is not normalized, so it
        // must be non-null for the protobuf setter.
        requestBuilder.setFromName(TextUtils.isEmpty(fromName) ? "" : fromName);
        requestBuilder.setContent(TextUtils.isEmpty(content) ? "" : content);
        requestBuilder.setSceneId(sceneID);
        requestBuilder.setType(contentType);
        requestBuilder.setFromAvatar(TextUtils.isEmpty(avatar) ? "" : avatar);
        request = requestBuilder.build();
        // Retries are off, so this task does not resend a lost live message.
        setRetryCount(0);
    }

    public long getMstServerId() {
        return response.getMsgid();
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    @Override
    public void onPreEncode(LiveSend.LiveSendRequest req) {
        Log.i(TAG, "LiveSend "
                + "request.from:[" + req.getFrom()
                + "] request.fromName:[" + req.getFromName()
                + "] request.sceneId:[" + req.getSceneId()
                + "] request.content:[" + req.getContent()
                + "] request.avatar:[" + req.getFromAvatar()
                + "] request.type:[" + req.getType()
                + "]");
    }

    @Override
    public boolean onPostDecode(LiveSend.LiveSendResponse response) {
        // Logs the sent content from the request next to the reply ids.
        Log.i(TAG, "LiveSend "
                + "response.msgid:[" + response.getMsgid()
                + "] response.timestamp:[" + response.getTimestamp()
                + "] response.content:[" + request.getContent()
                + "]");
        // Success only when the server message id is positive.
        return response.getMsgid() > 0;
    }

    @Override
    public int getErrCode() {
        return 0;
    }
}
