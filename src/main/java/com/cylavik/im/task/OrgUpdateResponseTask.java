/*
 * Acknowledges an organisation update push by sending an OrgUpdatePushResponse holding the pushed
 * message id, with that same message type used as request and response. It is send-only with zero
 * retries over the long channel. Nothing is logged, decoding always succeeds and the error code is
 * always 0.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.OrgUpdatePush;

@TaskProperty(path = "/mars/sendmessage", shortChannelSupport = false, longChannelSupport = true, cmdID = 1024)
public class OrgUpdateResponseTask extends NanoMarsTaskWrapper<OrgUpdateResponseTask, OrgUpdatePush.OrgUpdatePushResponse, OrgUpdatePush.OrgUpdatePushResponse> {

    private static final String TAG = "OrgUpdateResponseTask";

    public OrgUpdateResponseTask(long msgId) {
        super(OrgUpdatePush.OrgUpdatePushResponse.getDefaultInstance(), OrgUpdatePush.OrgUpdatePushResponse.getDefaultInstance());
        //只发送，不重试
        this.setSendOnly(true);
        this.setRetryCount(0);
        // The immutable default request is copied into a builder, given the id and rebuilt.
        OrgUpdatePush.OrgUpdatePushResponse.Builder requestBuilder = request.toBuilder();
        requestBuilder.setMsgid(msgId);
        request = requestBuilder.build();
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }

    @Override
    public boolean onPostDecode(OrgUpdatePush.OrgUpdatePushResponse response) {
        return true;
    }

    @Override
    public void onPreEncode(OrgUpdatePush.OrgUpdatePushResponse response) {

    }

}
