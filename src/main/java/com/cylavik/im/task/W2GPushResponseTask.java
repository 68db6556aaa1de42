/*
 * Acknowledges a W2G push by sending a W2GPushRequest that carries the message id. It is sent
 * once, without waiting for a reply, under command id 1016 on the long channel only.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.W2GPush;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1016, longChannelSupport = true, path = "/mars/sendmessage", shortChannelSupport = false)
public class W2GPushResponseTask extends NanoMarsTaskWrapper<W2GPushResponseTask, W2GPush.W2GPushRequest, W2GPush.W2GPushResponse>{

    private static final String TAG = "W2GPushResponseTask";

    public W2GPushResponseTask(long msgId) {
        super(W2GPush.W2GPushRequest.getDefaultInstance(), W2GPush.W2GPushResponse.getDefaultInstance());
        setSendOnly(true);//sendonly,false表示需要收到返回，true表示只要发出去就行
        setRetryCount(0);
        // The inherited default request is immutable, so it is copied into a builder, given the id
        // and rebuilt. The setter here is setMsgid, not setMsgId as in the sync push
        // acknowledgement.
        W2GPush.W2GPushRequest.Builder builder = request.toBuilder();
        builder.setMsgid(msgId);
        request = builder.build();
    }


    @Override
    public boolean onPostDecode(W2GPush.W2GPushResponse response) {
        Log.i(TAG, "W2GPush response.msgid:[" + response.getMsgid() + "]");
        return true;
    }

    @Override
    public void onPreEncode(W2GPush.W2GPushRequest request) {

    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }



}
