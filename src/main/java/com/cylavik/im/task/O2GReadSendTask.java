/*
 * Sends a read receipt naming the sender, the receiver and an extra string, and accepts the reply
 * only if it carries a positive timestamp. The constructor fills the request, and after decoding
 * getTimeStamp exposes the server timestamp to callers.
 */
package com.cylavik.im.task;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.O2GReadSend;
import com.tencent.mars.xlog.Log;

/**
 * 已读回执request,response
 */
@TaskProperty(path = "/mars/sendmessage", shortChannelSupport = false, longChannelSupport = true, cmdID = 2003)
public class O2GReadSendTask extends NanoMarsTaskWrapper<O2GReadSendTask, O2GReadSend.O2GReadSendRequest, O2GReadSend.O2GReadSendResponse> {
    private static final String TAG = "O2GReadSendTask";

    public O2GReadSendTask(String from, String to, String extra) {
        super(O2GReadSend.O2GReadSendRequest.getDefaultInstance(), O2GReadSend.O2GReadSendResponse.getDefaultInstance());
        O2GReadSend.O2GReadSendRequest.Builder requestBuilder = request.toBuilder();
        requestBuilder.setFrom(from);
        requestBuilder.setTo(to);
        requestBuilder.setExtra(extra);
        request = requestBuilder.build();
        Log.i(TAG, "extra="+extra);
    }

    /**
     * Reads the wrapper's response field, so the value is only meaningful once a reply has been
     * decoded.
     */
    public long getTimeStamp() {
        return response.getTimestamp();
    }

    @Override
    public boolean onPostDecode(O2GReadSend.O2GReadSendResponse response) {
        Log.i(TAG, "O2GReadSendTask onPostDecode:[" + response.getTimestamp() + "]");
        // A zero or negative timestamp, including an unset field that defaults to 0, makes this
        // hook return false.
        return response.getTimestamp() > 0;
    }

    @Override
    public void onPreEncode(O2GReadSend.O2GReadSendRequest request) {

    }

    @Override
    public int getErrCode() {
        return 0;
    }
}
