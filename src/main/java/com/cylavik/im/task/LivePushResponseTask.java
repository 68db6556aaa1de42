/*
 * Acknowledges a live push by sending the pushed message id back once, without waiting for a
 * reply. The same LivePushResponse type is both request and response, and only msgid is set.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.chehaoduo.im.live.protobuf.LivePush;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

@TaskProperty(
        path = "/mars/sendmessage",
        cmdID = 4002,
        shortChannelSupport = false,
        longChannelSupport = true)

public class LivePushResponseTask extends NanoMarsTaskWrapper<LivePushResponseTask,
        LivePush.LivePushResponse,
        LivePush.LivePushResponse> {
    private static final String TAG = "LivePushResponseTask";

    public LivePushResponseTask(long msgID) {
        super(LivePush.LivePushResponse.getDefaultInstance(),
                LivePush.LivePushResponse.getDefaultInstance());
        // Send-only with retries off.
        setSendOnly(true);
        setRetryCount(0);
        LivePush.LivePushResponse.Builder requestBuilder = request.toBuilder();
        requestBuilder.setMsgid(msgID);
        request = requestBuilder.build();
    }

    /**
     * Nothing is logged before encoding.
     */
    @Override
    public void onPreEncode(LivePush.LivePushResponse req) {

    }

    @Override
    public boolean onPostDecode(LivePush.LivePushResponse response) {
        Log.i(TAG, "LivePush "
                + "response.msgid:[" + response.getMsgid()
                + "]");
        // Always success; the message id is only logged.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
