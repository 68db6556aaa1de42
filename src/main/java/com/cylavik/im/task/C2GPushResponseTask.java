/*
 * Sends a C2GPushResponse that holds a server message id as the request, under command 1009 on the
 * long channel only. It is send-only with zero retries. The decoded reply is logged and always
 * accepted, and getErrCode always reports 0.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2GPush;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1009,
        path = "/mars/sendmessage",
        longChannelSupport = true, shortChannelSupport = false)
public class C2GPushResponseTask extends NanoMarsTaskWrapper<C2GPushResponseTask, C2GPush.C2GPushResponse, C2GPush.C2GPushResponse> {


    private static final String TAG = "C2GPushResponseTask";

    /**
     *
     * @param svrMsgId 消息服务端ID
     */
    public C2GPushResponseTask(long svrMsgId) {
        super(C2GPush.C2GPushResponse.getDefaultInstance(), C2GPush.C2GPushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // The id is set on a builder copy of the immutable default instance, and the rebuilt
        // message replaces request.
        C2GPush.C2GPushResponse.Builder builder = request.toBuilder();
        builder.setMsgid(svrMsgId);
        request = builder.build();
    }


    @Override
    public void onPreEncode(C2GPush.C2GPushResponse request) {
    }

    @Override
    public boolean onPostDecode(C2GPush.C2GPushResponse response) {

        Log.i(TAG, "C2GPush response.msgid:[" + response.getMsgid() + "]");

        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }


}
