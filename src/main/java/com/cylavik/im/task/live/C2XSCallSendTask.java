/*
 * Sends a video-call operation built from caller, callee, room and type fields, then reads back a
 * VideoCallResponse. The constructor builds the request once, onPreEncode logs it, and
 * onPostDecode decides success from the reply. The three getters expose the timestamp, message id
 * and room id held in the task's response field.
 */
package com.cylavik.im.task.live;

import android.os.RemoteException;
import android.text.TextUtils;

import com.chehaoduo.im.live.protobuf.C2XSCall;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 4003)
public class C2XSCallSendTask extends NanoMarsTaskWrapper<C2XSCallSendTask, C2XSCall.VideoCallRequest, C2XSCall.VideoCallResponse> {

    private final static String TAG = C2XSCallSendTask.class.getSimpleName();

    public C2XSCallSendTask(String from, String fromName, String to, int videoType, String content,
                            int optType, int roomId, int business, String callerId) {
        super(C2XSCall.VideoCallRequest.getDefaultInstance(),
                C2XSCall.VideoCallResponse.getDefaultInstance());
        // Null or empty fromName, to, content and callerId become "" because generated protobuf
        // setters reject null. from is passed as is, so it must be non-null.
        request = request.toBuilder().setFrom(from)
                .setFromName(TextUtils.isEmpty(fromName) ? "" : fromName)
                .setTo(TextUtils.isEmpty(to) ? "" : to)
                .setType(videoType)
                .setContent(TextUtils.isEmpty(content) ? "" : content)
                .setOptType(optType)
                .setRoomId(roomId)
                .setBusiness(business)
                .setCallerId(TextUtils.isEmpty(callerId) ? "" : callerId)
                .build();
    }

    @Override
    public void onPreEncode(C2XSCall.VideoCallRequest request) {
        // Logs the task's own request field rather than the method argument; the calledId label
        // prints the caller id.
        Log.i(TAG, TAG + " request.from:[" + this.request.getFrom()
                + "] request.fromName[" + this.request.getFromName()
                + "] request.to[" + this.request.getTo()
                + "] request.calledId[" + this.request.getCallerId()
                + "] request.type[" + this.request.getType()
                + "] request.optType[" + this.request.getOptType()
                + "] request.content[" + this.request.getContent()
                + "] request.roomId[" + this.request.getRoomId()
                + "] request.business[" + this.request.getBusiness() + "]");
    }

    @Override
    public boolean onPostDecode(C2XSCall.VideoCallResponse response) {
        if (response != null) {
            Log.i(TAG, TAG + ", response.roomId:[" + response.getRoomId()
                    + "] response.content:[" + response.getContent()
                    + "] response.msgId:[" + response.getMsgId()
                    + "] response.roomId:[" + response.getRoomId()
                    + "] response.status:[" + response.getStatus() + "] ");
            // Same as status == 0: status 0 gives true, and any other status, such as 3, gives
            // false.
            return !(response.getStatus() != 0);
        } else {
            // With no decoded reply, success falls back to the msgId already in the response
            // field; the proto default of 0 gives false.
            return this.response.getMsgId() > 0;
        }
    }

    /**
     * These getters read the response field, not the onPostDecode argument, and return 0 while
     * that field holds the default instance.
     */
    public long getTimeStamp() {
        return response.getTimestamp();
    }

    public long getMstServerId() {
        return response.getMsgId();
    }

    public int getRoomId() {
        return response.getRoomId();
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }

}
