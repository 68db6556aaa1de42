/*
 * Builds a typing-status request from one party to another. The task is configured through
 * setSendOnly(true) and setRetryCount(0). onPostDecode logs the status and error text and treats
 * only status 0 as success. It shares TypingSendRequest and TypingSendResponse with
 * TypingSendTask.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.TypingSend;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1031)
public class TypingPushTask extends
        NanoMarsTaskWrapper<TypingPushTask, TypingSend.TypingSendRequest, TypingSend.TypingSendResponse> {

    private static final String TAG = TypingPushTask.class.getSimpleName();

    @Override
    public void onPreEncode(TypingSend.TypingSendRequest request) {
    }

    @Override
    public boolean onPostDecode(TypingSend.TypingSendResponse response) {
        Log.i(TAG, "response:[" + response.getStatus() + "," + response.getErrMsg() + "]");
        // Status 0 returns true; any other value, for example 3, returns false.
        return response.getStatus() == 0;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }

    /**
     * The from and to strings are copied into the request as given, and no check for empty values
     * is made here.
     */
    public TypingPushTask(String from, String to) {
        super(TypingSend.TypingSendRequest.getDefaultInstance(), TypingSend.TypingSendResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        request = request.toBuilder().setFrom(from).setTo(to).build();
    }
}
