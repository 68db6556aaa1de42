/*
 * Acknowledges a session-end push by sending a SceneEndSendResponse that holds only the given
 * message id. The task is marked send-only with a retry count of 0, and the same message type
 * serves as request and response. onPostDecode merely logs the id and returns true, and getErrCode
 * never reports anything but 0.
 */
package com.cylavik.im.task.kf.push;

import android.os.RemoteException;

import com.cylavik.gelada.protocol.protobuf.SceneEndSend;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 * 结束会话推送的应答任务包装类
 *
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 3009)
public class SceneEndPushResponseTask extends NanoMarsTaskWrapper<SceneEndPushResponseTask, SceneEndSend.SceneEndSendResponse,
        SceneEndSend.SceneEndSendResponse> {

    private static final String TAG = "DirectPushResponseTask";

    public SceneEndPushResponseTask(long msgId) {
        super(SceneEndSend.SceneEndSendResponse.getDefaultInstance(),
                SceneEndSend.SceneEndSendResponse.getDefaultInstance());
        setSendOnly(true);
        setRetryCount(0);

        // The default request is copied to a builder and rebuilt, because generated messages
        // cannot be changed in place; msgId is stored unchanged, so 0 stays 0.
        request = request.toBuilder().setMsgid(msgId).
                build();
    }


    @Override
    public void onPreEncode(SceneEndSend.SceneEndSendResponse sceneEndSendResponse) {

    }

    @Override
    public boolean onPostDecode(SceneEndSend.SceneEndSendResponse sceneEndSendResponse) {
        Log.i(TAG, "SceneEndSend.SceneEndSendResponse response.msgId:[" + sceneEndSendResponse.getMsgid() + "]");
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
