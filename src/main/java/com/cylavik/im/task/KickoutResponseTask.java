/*
 * Sends a send-only acknowledgement for a kickout. The request is the empty default
 * KickoutResponse, and each hook either does nothing or returns success.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.Kickout;

/**
 * Command 1003, long channel only.
 */
@TaskProperty(
        path = "/mars/sendmessage",
        cmdID = 1003,
        shortChannelSupport = false,
        longChannelSupport = true)

/*
  sendOnly, 占位用途
 */
public class KickoutResponseTask extends NanoMarsTaskWrapper<KickoutResponseTask,
        Kickout.KickoutResponse,
        Kickout.KickoutResponse> {
    private static final String TAG = "KickoutResponseTask";

    public KickoutResponseTask() {
        super(Kickout.KickoutResponse.getDefaultInstance(),
                Kickout.KickoutResponse.getDefaultInstance());
        // The retry count stays at the wrapper default, unlike the other acknowledgement tasks,
        // which set it to 0.
        setSendOnly(true);
    }

    @Override
    public void onPreEncode(Kickout.KickoutResponse req) {

    }

    @Override
    public boolean onPostDecode(Kickout.KickoutResponse response) {
        // Always success.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
