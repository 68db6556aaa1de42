/*
 * Builds a one-way reply that carries a video-call message id. VideoCallResponse is both the
 * outgoing request and the expected response. The constructor sets the id, onPreEncode logs the
 * outgoing fields, and onPostDecode logs any reply and accepts it.
 */
package com.cylavik.im.task.live;

import android.os.RemoteException;

import com.chehaoduo.im.live.protobuf.C2XSCall;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 4004)
public class C2XSCallPushResponseTask extends NanoMarsTaskWrapper<C2XSCallPushResponseTask, C2XSCall.VideoCallResponse, C2XSCall.VideoCallResponse> {

    private final static String TAG = C2XSCallPushResponseTask.class.getSimpleName();

    public C2XSCallPushResponseTask(long msgid) {
        super(C2XSCall.VideoCallResponse.getDefaultInstance(),
                C2XSCall.VideoCallResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);
        // Rebuilds from the current request with toBuilder, so msgId is the only field set here;
        // roomId, content and status keep their proto defaults.
        request = request.toBuilder().setMsgId(msgid).build();
    }


    @Override
    public void onPreEncode(C2XSCall.VideoCallResponse request) {
        // Logs nothing when request is null; the first label says response although it prints the
        // request.
        if (request != null) {
            Log.i(TAG, TAG + ", response.roomId:[" + request.getRoomId()
                    + "] request.content:[" + request.getContent()
                    + "] request.msgId:[" + request.getMsgId()
                    + "] request.status:[" + request.getStatus() + "] ");

        }
    }

    @Override
    public boolean onPostDecode(C2XSCall.VideoCallResponse response) {
        if (response != null) {
            Log.i(TAG, TAG + ", response.roomId:[" + response.getRoomId()
                    + "] response.content:[" + response.getContent()
                    + "] response.msgId:[" + response.getMsgId()
                    + "] response.status:[" + response.getStatus() + "] ");

        }
        // Returns true whether response is null or not, so a reply never marks this task as
        // failed.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
