/*
 * Sends a one-shot user event with a message id and business id over the long channel, command
 * 1047. It uses the push response message type as its request, sends without retries, and logs the
 * status and error message of any reply before judging success.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.UserEventPush;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1047, longChannelSupport = true, shortChannelSupport = false, path = "/mars/sendmessage")
public class UserEventPushTask extends NanoMarsTaskWrapper<UserEventPushTask, UserEventPush.UserEventPushResponse,
        UserEventPush.UserEventPushResponse> {
    private static final String TAG = TypingPushTask.class.getSimpleName();

    /**
     * 用户事件
     * @param msgId
     * @param businessId
     */
    public UserEventPushTask(String msgId, String businessId) {
        super(UserEventPush.UserEventPushResponse.getDefaultInstance(), UserEventPush.UserEventPushResponse.getDefaultInstance());
        // Send-only with a retry count of 0, so a failed send is not repeated.
        setSendOnly(true);
        setRetryCount(0);
        request = request.toBuilder()
                .setMsgId(msgId)
                .setBusinessId(businessId)
                .build();
    }

    @Override
    public void onPreEncode(UserEventPush.UserEventPushResponse userEventPushResponse) {
    }

    @Override
    public boolean onPostDecode(UserEventPush.UserEventPushResponse userEventPushResponse) {
        Log.i(TAG, "response:[" + userEventPushResponse.getStatus() + "," + userEventPushResponse.getErrMsg() + "]");
        // Status 0 means success; any other value, for example 1, makes this return false.
        return userEventPushResponse.getStatus() == 0;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
