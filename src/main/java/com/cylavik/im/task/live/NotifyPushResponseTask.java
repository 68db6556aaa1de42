/*
 * Acknowledges a sync notification by sending its message id back in a NotifyResponse, with
 * send-only set and retry count 0. The same type is the expected reply, which is only logged.
 */
package com.cylavik.im.task.live;

import android.os.RemoteException;

import com.chehaoduo.im.live.protobuf.SyncNotify;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 5001)
public class NotifyPushResponseTask extends NanoMarsTaskWrapper<NotifyPushResponseTask, SyncNotify.NotifyResponse, SyncNotify.NotifyResponse> {

    private final static String TAG = NotifyPushResponseTask.class.getSimpleName();

    public NotifyPushResponseTask(long msgid) {
        super(SyncNotify.NotifyResponse.getDefaultInstance(),
                SyncNotify.NotifyResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // Only msgid is placed on the current request; every other field keeps its existing value.
        request = request.toBuilder().setMsgid(msgid).build();
    }

    @Override
    public void onPreEncode(SyncNotify.NotifyResponse request) {

    }

    @Override
    public boolean onPostDecode(SyncNotify.NotifyResponse response) {
        Log.i(TAG, "NotifyPush response.msgid:[" + response.getMsgid() + "]");
        // Every decoded reply is accepted; the log line assumes response is non-null.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }

}
