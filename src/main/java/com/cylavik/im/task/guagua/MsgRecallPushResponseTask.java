/*
 * Acknowledges a message recall push by sending a MessageRecallPushResponse that holds only the
 * msgid, configured send-only with zero retries. Its encode hook does nothing, onPostDecode
 * accepts any response without logging it, and getErrCode is fixed at 0.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.MessageRecallPush;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1020)
public class MsgRecallPushResponseTask extends NanoMarsTaskWrapper<MsgRecallPushResponseTask,
        MessageRecallPush.MessageRecallPushResponse, MessageRecallPush.MessageRecallPushResponse>{
    private static final String TAG = "ChatSyncPushResponseTask";

    public MsgRecallPushResponseTask(long msgid) {
        super(MessageRecallPush.MessageRecallPushResponse.getDefaultInstance(),
                MessageRecallPush.MessageRecallPushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // msgid is a primitive long, so unlike the string-based tasks no null guard is needed.
        request = request.toBuilder().setMsgid(msgid).build();
    }
    @Override
    public void onPreEncode(MessageRecallPush.MessageRecallPushResponse request) {

    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }

    @Override
    public boolean onPostDecode(MessageRecallPush.MessageRecallPushResponse response) {
        return true;
    }
}
