/*
 * Sends a KickoutResponse message with no fields set, as a send-only task. Neither hook does
 * anything, onPostDecode returns true and the error code is fixed at 0, so the task has no failure
 * path of its own.
 */
package com.cylavik.im.task.auth;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.Kickout;

/**
 * KickoutResponseTask
 *
 * <p>1003
 */
@TaskProperty(
    b = "/mars/sendmessage",
    c = false,
    d = true,
    e = 1003)
public class KickoutResponseTask extends NanoMarsTaskWrapper<KickoutResponseTask, Kickout.KickoutResponse, Kickout.KickoutResponse> {
    private static final String TAG = "KickoutResponseTask";

    public KickoutResponseTask() {
        // Request and response share the KickoutResponse type, and the request stays the default
        // instance.
        super(Kickout.KickoutResponse.getDefaultInstance(), Kickout.KickoutResponse.getDefaultInstance());
        // 只发送，不回应
        setSendOnly(true);
    }

    @Override
    public void onPreEncode(Kickout.KickoutResponse request) {
    }

    @Override
    public boolean onPostDecode(Kickout.KickoutResponse response) {
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
