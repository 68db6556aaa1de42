/*
 * Acknowledges a received chat sync push by sending back a ChatSyncPushResponse that carries the
 * pushed msgid. The same message type serves as both request and decoded response.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.ChatSyncPush;
import com.tencent.mars.xlog.Log;

/**
 * 群推送消息收到回应
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1018)
public class ChatSyncPushResponseTask extends NanoMarsTaskWrapper<ChatSyncPushResponseTask, ChatSyncPush.ChatSyncPushResponse, ChatSyncPush.ChatSyncPushResponse> {
    private static final String TAG = "ChatSyncPushResponseTask";

    public ChatSyncPushResponseTask(long msgid) {
        super(ChatSyncPush.ChatSyncPushResponse.getDefaultInstance(),
                ChatSyncPush.ChatSyncPushResponse.getDefaultInstance());
        // Send-only and a retry count of 0 are set before the msgid is put into the request.
        setSendOnly(true);
        setRetryCount(0);
        request = request.toBuilder().setMsgid(msgid).build();
    }

    @Override
    public void onPreEncode(ChatSyncPush.ChatSyncPushResponse request) {
    }

    @Override
    public boolean onPostDecode(ChatSyncPush.ChatSyncPushResponse response) {
        Log.i(TAG, "ChatSyncPush response.msgid:[" + response.getMsgid() + "]");
        // Always returns true; the decoded msgid is only logged, never checked.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
