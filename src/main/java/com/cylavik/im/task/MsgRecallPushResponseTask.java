/*
 * Acknowledges a message recall push by sending the pushed message id back once, without waiting
 * for a reply. The decoded reply is ignored.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.MessageRecallPush;

@TaskProperty(
        path = "/mars/sendmessage",
        cmdID = 1020,
        shortChannelSupport = false,
        longChannelSupport = true)

public class MsgRecallPushResponseTask extends NanoMarsTaskWrapper<MsgRecallPushResponseTask,
        MessageRecallPush.MessageRecallPushResponse,
        MessageRecallPush.MessageRecallPushResponse> {
    /**
     * The tag value is "ChatSyncPushResponseTask", so any entries under this tag appear under that
     * name.
     */
    private static final String TAG = "ChatSyncPushResponseTask";

    public MsgRecallPushResponseTask(long msgID) {
        super(MessageRecallPush.MessageRecallPushResponse.getDefaultInstance(),
                MessageRecallPush.MessageRecallPushResponse.getDefaultInstance());
        // Send-only with retries off.
        setSendOnly(true);
        setRetryCount(0);
        MessageRecallPush.MessageRecallPushResponse.Builder requestBuilder = request.toBuilder();
        requestBuilder.setMsgid(msgID);
        request = requestBuilder.build();
    }

    @Override
    public void onPreEncode(MessageRecallPush.MessageRecallPushResponse req) {

    }

    @Override
    public boolean onPostDecode(MessageRecallPush.MessageRecallPushResponse response) {
        // Always success, with no logging.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
