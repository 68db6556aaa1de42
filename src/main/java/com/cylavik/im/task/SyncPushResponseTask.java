/*
 * Builds an acknowledgement for a sync push. The outgoing message is itself a SyncPushResponse
 * carrying the pushed message id. It is sent once, without retries, over the long channel only
 * under command id 1015.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.SyncPush;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1015, longChannelSupport = true, path = "/mars/sendmessage", shortChannelSupport = false)
public class SyncPushResponseTask extends NanoMarsTaskWrapper<SyncPushResponseTask, SyncPush.SyncPushResponse, SyncPush.SyncPushResponse>{

    private static final String TAG = "SyncPushResponseTask";

    public SyncPushResponseTask(long msgID) {
        super(SyncPush.SyncPushResponse.getDefaultInstance(), SyncPush.SyncPushResponse.getDefaultInstance());
        setSendOnly(true);//sendonly,false表示需要收到返回，true表示只要发出去就行
        setRetryCount(0);
        // Protobuf messages are immutable, so the inherited default request is copied into a
        // builder and given the id, and the rebuilt message is reassigned to the request field.
        SyncPush.SyncPushResponse.Builder builder = request.toBuilder();
        builder.setMsgId(msgID);
        request = builder.build();
    }


    @Override
    public boolean onPostDecode(SyncPush.SyncPushResponse obj) {
        Log.i(TAG, "SyncPush response.msgid:[" + obj.getMsgId() + "]");
        return true;
    }

    @Override
    public void onPreEncode(SyncPush.SyncPushResponse request) {

    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }

}
