/*
 * Acknowledges a pushed call message by sending a VideoCallResponse back without waiting for a
 * reply. The same message type serves as both request and response. Only the msgId field is filled
 * in, from the constructor argument.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.chehaoduo.im.live.protobuf.C2XSCall;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 * Command 4004, long channel only.
 */
@TaskProperty(
        path = "/mars/sendmessage",
        cmdID = 4004,
        shortChannelSupport = false,
        longChannelSupport = true)
public class C2XSCallPushResponseTask extends NanoMarsTaskWrapper<C2XSCallPushResponseTask,
        C2XSCall.VideoCallResponse,
        C2XSCall.VideoCallResponse> {
    private static final String TAG = "C2XSCallPushResponseTask";

    public C2XSCallPushResponseTask(long roomId) {
        super(C2XSCall.VideoCallResponse.getDefaultInstance(),
                C2XSCall.VideoCallResponse.getDefaultInstance());
        // Send-only with no retries, so the acknowledgement goes out at most once from this task.
        setSendOnly(true);
        setRetryCount(0);
        C2XSCall.VideoCallResponse.Builder requestBuilder = request.toBuilder();
        // The roomId argument is stored in the msgId field: roomId 12 sends msgId 12 and leaves
        // roomId at its default.
        requestBuilder.setMsgId(roomId);
        request = requestBuilder.build();
    }

    @Override
    public void onPreEncode(C2XSCall.VideoCallResponse req) {
        // Logging only, guarded against null; the request is not changed.
        if (req != null) {
            Log.i(TAG, TAG +", response.roomId:[" + req.getRoomId()
                    + "] request.content:[" + req.getContent()
                    + "] request.msgId:[" + req.getMsgId()
                    + "] request.status:[" + req.getStatus()
                    + "] "
            );
        }
    }

    @Override
    public boolean onPostDecode(C2XSCall.VideoCallResponse response) {
        if (response != null) {
            Log.i(TAG, TAG +", response.roomId:[" + response.getRoomId()
                    + "] response.content:[" + response.getContent()
                    + "] response.msgId:[" + response.getMsgId()
                    + "] response.status:[" + response.getStatus()
                    + "] "
            );
        }

        // Always reports success, whatever was decoded, including null.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
