/*
 * Acknowledges a sync push by sending back its message id in a SyncPushResponse, with send-only
 * set and retry count 0. The same type is the expected reply.
 */
package com.cylavik.im.task.live;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.SyncPush;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1015)
public class SyncPushResponseTask extends NanoMarsTaskWrapper<SyncPushResponseTask, SyncPush.SyncPushResponse, SyncPush.SyncPushResponse> {

    private final static String TAG = SyncPushResponseTask.class.getSimpleName();

    public SyncPushResponseTask(long msgid) {
        super(SyncPush.SyncPushResponse.getDefaultInstance(),
                SyncPush.SyncPushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // Rebuilt through toBuilder, so only msgId changes on the current request.
        request = request.toBuilder().setMsgId(msgid).build();
    }

    @Override
    public void onPreEncode(SyncPush.SyncPushResponse request) {

    }

    @Override
    public boolean onPostDecode(SyncPush.SyncPushResponse response) {
        Log.i(TAG, "SyncPush response.msgid:[" + response.getMsgId() + "]");
        // Accepts any decoded reply, which must be non-null for this log line.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }

}
