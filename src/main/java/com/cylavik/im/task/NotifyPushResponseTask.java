/*
 * Sends a one-shot acknowledgement that echoes a pushed message id back over the long channel
 * only. NotifyResponse is used as both the request and the response type. Decoding only logs the
 * echoed id and succeeds, and the error code is fixed at 0.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.chehaoduo.im.live.protobuf.SyncNotify;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

@TaskProperty(path = "/mars/sendmessage", shortChannelSupport = false, longChannelSupport = true, cmdID = 5001)
public class NotifyPushResponseTask extends NanoMarsTaskWrapper<NotifyPushResponseTask, SyncNotify.NotifyResponse, SyncNotify.NotifyResponse> {

    private static final String TAG = "NotifyPushResponseTask";

    public NotifyPushResponseTask(long msgId) {
        super(SyncNotify.NotifyResponse.getDefaultInstance(), SyncNotify.NotifyResponse.getDefaultInstance());
        //只发送，不重试
        this.setSendOnly(true);
        this.setRetryCount(0);
        // Protobuf messages are immutable, so the default request is copied into a builder, given
        // the id and rebuilt.
        SyncNotify.NotifyResponse.Builder requestBuilder = request.toBuilder();
        requestBuilder.setMsgid(msgId);
        request = requestBuilder.build();
    }

    @Override
    public boolean onPostDecode(SyncNotify.NotifyResponse response) {
        Log.i(TAG, "NotifyPush response.msgid:[" + response.getMsgid() + "]");
        return true;
    }

    @Override
    public void onPreEncode(SyncNotify.NotifyResponse response) {

    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
