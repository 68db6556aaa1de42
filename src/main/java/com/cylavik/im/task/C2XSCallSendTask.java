/*
 * Places or acts on a call by sending a VideoCallRequest, then reads back the room id, message id
 * and timestamp. The constructor copies nine arguments into the request, and onPreEncode logs the
 * stored request. onPostDecode judges success from the reply's status, or from the stored response
 * when no reply object is passed.
 */
package com.cylavik.im.task;

import android.os.RemoteException;
import android.text.TextUtils;

import com.chehaoduo.im.live.protobuf.C2XSCall;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 * Command 4003, long channel only.
 */
@TaskProperty(
        path = "/mars/sendmessage",
        cmdID = 4003,
        shortChannelSupport = false,
        longChannelSupport = true)
public class C2XSCallSendTask extends NanoMarsTaskWrapper<C2XSCallSendTask,
        C2XSCall.VideoCallRequest,
        C2XSCall.VideoCallResponse> {
    private static final String TAG = "C2XSCallSendTask";

    public C2XSCallSendTask(String from, String fromName, String to, int callerId, String type, int optType, int roomId, int business, String content) {
        super(C2XSCall.VideoCallRequest.getDefaultInstance(),
                C2XSCall.VideoCallResponse.getDefaultInstance());
        C2XSCall.VideoCallRequest.Builder requestBuilder = request.toBuilder();
        // The builder methods are called by their short names as they stand. String arguments
        // other than from become "" when null or empty, because protobuf string setters reject
        // null.
        requestBuilder.b(from);
        requestBuilder.c(TextUtils.isEmpty(fromName) ? "": fromName);
        requestBuilder.d(TextUtils.isEmpty(to) ? "": to);
        requestBuilder.c(callerId);
        requestBuilder.a(TextUtils.isEmpty(type) ? "" : type);
        requestBuilder.d(optType);
        requestBuilder.b(roomId);
        requestBuilder.a(business);
        // Content gets the same normalization: null becomes "", so the log shows an empty value
        // rather than null.
        requestBuilder.setContent(TextUtils.isEmpty(content) ? "" : content);
        request = requestBuilder.build();
    }

    public long getMstServerId() {
        return response.getMsgId();
    }

    public int getRoomId() {
        return response.getRoomId();
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    @Override
    public void onPreEncode(C2XSCall.VideoCallRequest req) {
        // Reads this.request rather than the req argument, so it logs the request built in the
        // constructor.
        Log.i(TAG, TAG + " request.from:[" + this.request.getFrom()
                + "] request.fromName[" + this.request.getFromName()
                + "] request.to[" + this.request.getTo()
                + "] request.calledId[" + this.request.getCallerId()
                + "] request.type[" + this.request.getType()
                + "] request.optType[" + this.request.getOptType()
                + "] request.content[" + this.request.getContent()
                + "] request.roomId[" + this.request.getRoomId()
                + "] request.business[" + this.request.getBusiness()
                + "]"
        );
    }

    @Override
    public boolean onPostDecode(C2XSCall.VideoCallResponse response) {
        if (response != null) {
            Log.i(TAG, TAG +", response.roomId:[" + response.getRoomId()
                    + "] response.content:[" + response.getContent()
                    + "] response.msgId:[" + response.getMsgId()
                    + "] response.roomId:[" + response.getRoomId()
                    + "] response.status:[" + response.getStatus()
                    + "] "
            );

            // A non-null reply succeeds only when status is 0; status 3, for example, fails even
            // with a valid msgId.
            return response.getStatus() == 0;
        } else {
            // Without a reply object, falls back to the stored response: success only when its
            // msgId is positive.
            return this.response.getMsgId() > 0;
        }
    }

    @Override
    public int getErrCode() throws RemoteException {
        // Always 0.
        return 0;
    }
}
