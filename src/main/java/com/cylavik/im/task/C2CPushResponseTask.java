/*
 * Sends a C2CPushResponse that holds only a server message id as the request, under command 1007
 * on the long channel only. It is send-only with zero retries. The decoded reply is logged and
 * always accepted, and getErrCode always reports 0.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2CPush;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1007,
        path = "/mars/sendmessage",
        longChannelSupport = true, shortChannelSupport = false)
public class C2CPushResponseTask extends NanoMarsTaskWrapper<C2CPushResponseTask, C2CPush.C2CPushResponse, C2CPush.C2CPushResponse> {


    private static final String TAG = "C2CPushResponseTask";

    public C2CPushResponseTask(long svrMsgId) {
        super(C2CPush.C2CPushResponse.getDefaultInstance(), C2CPush.C2CPushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // The message id reaches the inherited request field by copying the immutable default
        // instance to a builder and rebuilding it.
        C2CPush.C2CPushResponse.Builder builder = request.toBuilder();
        builder.setMsgid(svrMsgId);
        request = builder.build();
    }


    @Override
    public void onPreEncode(C2CPush.C2CPushResponse request) {
    }

    @Override
    public boolean onPostDecode(C2CPush.C2CPushResponse response) {

        Log.i(TAG, "C2CPush response.msgid:[" + response.getMsgid() + "]");

        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }


}
