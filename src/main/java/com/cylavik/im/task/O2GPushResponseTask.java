/*
 * Acknowledges an O2GPush by sending an O2GPushResponse that carries the pushed message id and the
 * extra string, with that same message type used for request and response. The task is send-only
 * with no retries and goes over the long channel only. Decoding just logs and succeeds, and
 * getErrCode always reports 0.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.O2GPush;
import com.tencent.mars.xlog.Log;

@TaskProperty(path = "/mars/sendmessage", shortChannelSupport = false, longChannelSupport = true, cmdID = 2002)
public class O2GPushResponseTask extends NanoMarsTaskWrapper<O2GPushResponseTask, O2GPush.O2GPushResponse, O2GPush.O2GPushResponse> {

    private static final String TAG = "O2GPushResponseTask";

    public O2GPushResponseTask(long msgId, String extra) {
        super(O2GPush.O2GPushResponse.getDefaultInstance(), O2GPush.O2GPushResponse.getDefaultInstance());
        //只发送，不重试
        this.setSendOnly(true);
        this.setRetryCount(0);
        O2GPush.O2GPushResponse.Builder requestBuilder = request.toBuilder();
        requestBuilder.setMsgid(msgId);
        // extra must be non-null, since generated protobuf string setters reject null with a
        // NullPointerException.
        requestBuilder.setExtra(extra);
        request = requestBuilder.build();
    }

    @Override
    public boolean onPostDecode(O2GPush.O2GPushResponse response) {
        Log.i(TAG, "O2GPush response.msgid:[" + response.getMsgid() + "],response.extra=" + response.getExtra());
        return true;
    }

    @Override
    public void onPreEncode(O2GPush.O2GPushResponse response) {

    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
