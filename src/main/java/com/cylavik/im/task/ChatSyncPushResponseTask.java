/*
 * Acknowledges a chat sync push by sending the pushed message id back once, without waiting for a
 * reply. Request and response share the ChatSyncPushResponse type, and only msgid is set.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.ChatSyncPush;
import com.tencent.mars.xlog.Log;

@TaskProperty(
        path = "/mars/sendmessage",
        cmdID = 1018,
        shortChannelSupport = false,
        longChannelSupport = true)

public class ChatSyncPushResponseTask extends NanoMarsTaskWrapper<ChatSyncPushResponseTask,
        ChatSyncPush.ChatSyncPushResponse,
        ChatSyncPush.ChatSyncPushResponse> {
    private static final String TAG = "ChatSyncPushResponseTask";

    public ChatSyncPushResponseTask(long msgID) {
        super(ChatSyncPush.ChatSyncPushResponse.getDefaultInstance(),
                ChatSyncPush.ChatSyncPushResponse.getDefaultInstance());
        // Send-only with retries off, so this task does not resend a lost acknowledgement.
        setSendOnly(true);
        setRetryCount(0);
        ChatSyncPush.ChatSyncPushResponse.Builder requestBuilder = request.toBuilder();
        requestBuilder.setMsgid(msgID);
        request = requestBuilder.build();
    }

    /**
     * Nothing is logged before encoding; the request holds only the message id.
     */
    @Override
    public void onPreEncode(ChatSyncPush.ChatSyncPushResponse req) {

    }

    @Override
    public boolean onPostDecode(ChatSyncPush.ChatSyncPushResponse response) {
        Log.i(TAG, "ChatSyncPush "
                + "response.msgid:[" + response.getMsgid()
                + "]");
        // Always success; the decoded message id is only logged.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
