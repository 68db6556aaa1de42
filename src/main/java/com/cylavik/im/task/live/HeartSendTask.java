/*
 * Sends a heartbeat request tagged with a random UUID request id, then logs the code and message
 * of the reply and accepts any reply.
 */
package com.cylavik.im.task.live;

import android.os.RemoteException;

import com.chehaoduo.im.gate.protocol.protobuf.Message;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

import java.util.UUID;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 7)
public class HeartSendTask extends NanoMarsTaskWrapper<HeartSendTask, Message.Request, Message.Response> {
    private final static String TAG = HeartSendTask.class.getSimpleName();

    public HeartSendTask() {
        super(Message.Request.getDefaultInstance(), Message.Response.getDefaultInstance());
        try {
            // Each instance gets a fresh random id. If building throws, the stack trace is printed
            // and request keeps the value it had before.
            request = Message.Request.newBuilder().setRequestId(UUID.randomUUID().toString()).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setRetryCount(0);
    }

    @Override
    public void onPreEncode(Message.Request request) {

    }

    @Override
    public boolean onPostDecode(Message.Response response) {
        // Expects a non-null decoded reply; the result is true whatever the code is.
        Log.i(TAG, TAG + " response.code:[" + response.getCode() + "] response.message:[" + response.getMsg() + "]");
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
