/*
 * Sends an acknowledgement over the long channel for a message-replace push, carrying only the
 * message id. It uses the push response message type as its request, is marked send-only with no
 * retries, and treats every decoded reply as success with error code 0.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.MessageReplacePush;

@TaskProperty(cmdID = 1020, longChannelSupport = true, shortChannelSupport = false, path = "/mars/sendmessage")
public class MsgReplacePushResponseTask extends NanoMarsTaskWrapper<MsgReplacePushResponseTask, MessageReplacePush.MessageReplacePushResponse,
        MessageReplacePush.MessageReplacePushResponse> {
    private static final String TAG = MsgReplacePushResponseTask.class.getSimpleName();

    public MsgReplacePushResponseTask(long msgId) {
        super(MessageReplacePush.MessageReplacePushResponse.getDefaultInstance(),
                MessageReplacePush.MessageReplacePushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // The message id is set on a builder copied from the default instance, and the built
        // message replaces request.
        request = request.toBuilder()
                .setMsgid(msgId)
                .build();
    }

    @Override
    public void onPreEncode(MessageReplacePush.MessageReplacePushResponse request) {
    }

    @Override
    public boolean onPostDecode(MessageReplacePush.MessageReplacePushResponse response) {
        // No reply fields are checked, so any decoded reply counts as success.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
