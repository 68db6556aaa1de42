/*
 * Sends a one-way acknowledgement carrying a live-push message id, using LivePushResponse as both
 * request and response type. Encoding adds nothing, and any decoded reply is only logged and
 * accepted.
 */
package com.cylavik.im.task.live;

import android.os.RemoteException;

import com.chehaoduo.im.live.protobuf.LivePush;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 4002)
public class LivePushResponseTask extends NanoMarsTaskWrapper<LivePushResponseTask, LivePush.LivePushResponse, LivePush.LivePushResponse> {

    private final static String TAG = LivePushResponseTask.class.getSimpleName();

    public LivePushResponseTask(long msgid) {
        super(LivePush.LivePushResponse.getDefaultInstance(),
                LivePush.LivePushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // toBuilder keeps every other field of the current request, so msgid is the only value the
        // caller controls.
        request = request.toBuilder().setMsgid(msgid).build();
    }

    @Override
    public void onPreEncode(LivePush.LivePushResponse request) {

    }

    @Override
    public boolean onPostDecode(LivePush.LivePushResponse response) {
        // Expects a non-null response; the acknowledgement always counts as successful.
        Log.i(TAG, "LivePush response.msgid:[" + response.getMsgid() + "]");
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
