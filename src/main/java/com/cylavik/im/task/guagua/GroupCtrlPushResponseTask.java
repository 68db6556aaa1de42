/*
 * Acknowledges a group control push by sending a CtrlPushResponse with the pushed msgid and a
 * local timestamp. Request and response share that message type.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.CtrlPush;
import com.tencent.mars.xlog.Log;

/**
 * 群控制消息ACK
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1012)
public class GroupCtrlPushResponseTask extends NanoMarsTaskWrapper<GroupCtrlPushResponseTask, CtrlPush.CtrlPushResponse, CtrlPush.CtrlPushResponse> {
    private static final String TAG = "CtrlPushResponseTask";

    public GroupCtrlPushResponseTask(long msgid) {
        super(CtrlPush.CtrlPushResponse.getDefaultInstance(),
                CtrlPush.CtrlPushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // The timestamp is the device clock, in milliseconds since the epoch, taken at
        // construction rather than at send time.
        request = request.toBuilder().setMsgid(msgid).setTimestamp(System.currentTimeMillis()).build();
    }

    @Override
    public void onPreEncode(CtrlPush.CtrlPushResponse request) {
    }

    @Override
    public boolean onPostDecode(CtrlPush.CtrlPushResponse response) {
        Log.i(TAG,"GroupCtrlPush　response.msgid:[" + response.getMsgid() + "]");
        // Always true; the returned msgid is only logged.
        return true;
    }


    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
