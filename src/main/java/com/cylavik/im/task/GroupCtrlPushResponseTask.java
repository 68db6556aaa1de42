/*
 * Acknowledges a group control push by sending back the pushed message id with the local time. It
 * sends once and does not wait for a reply.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.CtrlPush;
import com.tencent.mars.xlog.Log;

@TaskProperty(
        path = "/mars/sendmessage",
        cmdID = 1012,
        shortChannelSupport = false,
        longChannelSupport = true)

public class GroupCtrlPushResponseTask extends NanoMarsTaskWrapper<GroupCtrlPushResponseTask,
        CtrlPush.CtrlPushResponse,
        CtrlPush.CtrlPushResponse> {
    /**
     * The tag differs from the class name; search logs for "CtrlPushResponseTask".
     */
    private static final String TAG = "CtrlPushResponseTask";

    public GroupCtrlPushResponseTask(long msgID) {
        super(CtrlPush.CtrlPushResponse.getDefaultInstance(),
                CtrlPush.CtrlPushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        CtrlPush.CtrlPushResponse.Builder requestBuilder = request.toBuilder();
        requestBuilder.setMsgid(msgID);
        // The timestamp is the local clock in milliseconds since the epoch, taken at construction,
        // not at send.
        requestBuilder.setTimestamp(System.currentTimeMillis());
        request = requestBuilder.build();
    }

    @Override
    public void onPreEncode(CtrlPush.CtrlPushResponse req) {

    }

    @Override
    public boolean onPostDecode(CtrlPush.CtrlPushResponse response) {
        // The separator after the label is a full-width space (U+3000), not an ASCII space.
        Log.i(TAG, "GroupCtrlPush\u3000" + "response.msgid:[" + response.getMsgid()
                + "]");
        // Always success.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
