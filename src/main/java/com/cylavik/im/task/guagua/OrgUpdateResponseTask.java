/*
 * Builds a task whose request is an OrgUpdatePushResponse carrying one message id, and uses that
 * same message type for the reply. Nothing happens before encoding, decoding always reports
 * success, and getErrCode always returns 0.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.OrgUpdatePush;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1024)
public class OrgUpdateResponseTask
        extends NanoMarsTaskWrapper<OrgUpdateResponseTask, OrgUpdatePush.OrgUpdatePushResponse,
        OrgUpdatePush.OrgUpdatePushResponse> {

    private static final String TAG = "OrgUpdateResponseTask";

    /**
     * Both templates start as the default instance. The constructor calls setSendOnly(true) and
     * setRetryCount(0), then replaces the inherited request with a rebuilt copy holding msgId.
     * Protobuf messages are immutable, so toBuilder() is the only way to change a field.
     */
    public OrgUpdateResponseTask(long msgId) {
        super(OrgUpdatePush.OrgUpdatePushResponse.getDefaultInstance(), OrgUpdatePush.OrgUpdatePushResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        request = request.toBuilder().setMsgid(msgId).build();
    }


    @Override
    public void onPreEncode(OrgUpdatePush.OrgUpdatePushResponse request) {
    }

    @Override
    public boolean onPostDecode(OrgUpdatePush.OrgUpdatePushResponse response) {
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
