/*
 * Acknowledges a push by sending an O2GPushResponse that carries the msgid and an extra string,
 * send-only with zero retries. The same message type is decoded back and only logged.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.O2GPush;
import com.tencent.mars.xlog.Log;

/**
 * 群推送消息收到回应
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 2002)
public class O2GPushResponseTask extends NanoMarsTaskWrapper<O2GPushResponseTask, O2GPush.O2GPushResponse, O2GPush.O2GPushResponse> {
    private static final String TAG = "O2GPushResponseTask";

    public O2GPushResponseTask(long msgid,String extra) {
        super(O2GPush.O2GPushResponse.getDefaultInstance(),
                O2GPush.O2GPushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // extra goes straight to the protobuf setter with no empty-string guard, so it must be
        // non-null.
        request = request.toBuilder().setMsgid(msgid).setExtra(extra).build();
    }

    @Override
    public void onPreEncode(O2GPush.O2GPushResponse request) {
    }

    @Override
    public boolean onPostDecode(O2GPush.O2GPushResponse response) {
        Log.i(TAG,"O2GPush response.msgid:[" + response.getMsgid() + "]" + ",response.extra=" + response.getExtra());
        // Always true, whatever the decoded content.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
