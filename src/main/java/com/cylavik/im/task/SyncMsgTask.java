/*
 * Sends the largest message id held locally for one conversation to request a sync, and passes
 * completion to the supplied callback. The constructor puts maxMsgId, chatId and chatType into a
 * SyncRequest sent over the long channel, and onPreEncode logs those fields. onPostDecode logs the
 * request key, then logs each online message in the reply before always returning true.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.chehaoduo.im.live.protobuf.SyncNotify;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 * 同步当前在线应用 要收的消息
 */
@TaskProperty(path = "/mars/sendmessage", shortChannelSupport = false, longChannelSupport = true, cmdID = 5002)
public class SyncMsgTask extends NanoMarsTaskWrapper<SyncMsgTask, SyncNotify.SyncRequest, SyncNotify.SyncResponse> {

    private static final String TAG = "SyncMsgTask";

    /**
     * All three values are sent as given, with no range check; a maxMsgId of 0 is sent like any
     * other value.
     */
    public SyncMsgTask(long maxMsgId, long chatId, int chatType, ITaskCallBack<SyncMsgTask> callBack) {
        super(SyncNotify.SyncRequest.getDefaultInstance(), SyncNotify.SyncResponse.getDefaultInstance());
        SyncNotify.SyncRequest.Builder builder = request.toBuilder();
        builder.setMaxMsgId(maxMsgId);   //本地消息的最大id
        builder.setChatId(chatId);   //会话Id 可能是uid 可能是gid
        builder.setChatType(chatType);   //会话类型

        request = builder.build();
        setTaskCallBack(callBack);
    }

    @Override
    public boolean onPostDecode(SyncNotify.SyncResponse response) {

        // This log prints the request's fields, not the response's, and only when a reply object
        // exists.
        if (response != null) {
            Log.i(TAG, "Sync.SyncResponse, request.maxMsgId:[" + request.getMaxMsgId() + "]"
                    + " request.chatId:[" + request.getChatId() + "]" + " ");
        }

        if (response != null && response.getMsgsList() != null && response.getMsgsCount() > 0) {
            for (SyncNotify.OnlineMsg msg : response.getMsgsList()) {
                // Null entries in the message list are skipped rather than logged.
                if (msg != null) {
                    Log.i(TAG, "SyncNotify msg.chatId:[" + msg.getChatId() + "]"
                            + " msg.chatType:[" + msg.getChatType() + "]"
                            + " msg.fromUid:[" + msg.getFromUid() + "]"
                            + " msg.fromName:[" + msg.getFromName() + "]"
                            + " msg.content:[" + msg.getContent() + "]"
                            + " msg.contentType:[" + msg.getContentType() + "]"
                            + " msg.msgid:[" + msg.getMsgid() + "]"
                            + " msg.cmdid:[" + msg.getCmdid() + "]"
                            + " msg.sendTime:[" + msg.getSendTime() + "]"
                            + " msg.fromAvatar:[" + msg.getFromAvatar() + "]"
                            + " msg.extra:[" + msg.getExtra() + "]");
                }
            }
        }
        // The result does not depend on the reply, so a null or empty response is accepted too.
        return true;
    }

    @Override
    public void onPreEncode(SyncNotify.SyncRequest request) {
        Log.i(TAG, "Sync.SyncRequest, request.maxMsgId:[" + request.getMaxMsgId() + "]"
                + " request.chatId:[" + request.getChatId() + "]"
                + " request.chatType:[" + request.getChatType() + "]"
                + " ");
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
