/*
 * Sends a chat message over the long channel and exposes the server-assigned message id, sequence
 * and timestamp once the reply is decoded. The constructor packs the sender, app and content
 * fields into an O2GSendRequest. onPreEncode logs that request before sending. onPostDecode logs
 * both sides and accepts the reply only when it carries a positive message id.
 */
package com.cylavik.im.task;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.O2GSend;
import com.tencent.mars.xlog.Log;

@TaskProperty(path = "/mars/sendmessage", shortChannelSupport = false, longChannelSupport = true, cmdID = 2005)
public class O2GSendMessageTask extends NanoMarsTaskWrapper<O2GSendMessageTask, O2GSend.O2GSendRequest, O2GSend.O2GSendResponse> {
    private static final String TAG = "O2GSendMessageTask";

    public O2GSendMessageTask(String from, String fromName, String appId, String appName, String content, int sdkAppId, String fromDomain) {
        super(O2GSend.O2GSendRequest.getDefaultInstance(), O2GSend.O2GSendResponse.getDefaultInstance());

        O2GSend.O2GSendRequest.Builder requestBuilder = request.toBuilder();
        requestBuilder.setFrom(from);
        requestBuilder.setFromName(fromName);
        requestBuilder.setAppId(appId);
        requestBuilder.setAppName(appName);
        requestBuilder.setContent(content);
        // Message type is always 0 here; callers cannot choose it through this constructor.
        requestBuilder.setType(0);
        // The request field is a string, so the int is converted; for example 1400 becomes "1400".
        requestBuilder.setSdkAppId(String.valueOf(sdkAppId));
        requestBuilder.setFromDomain(fromDomain);
        request = requestBuilder.build();
    }

    /**
     * These getters read the wrapper's response field and only carry server values after a reply
     * has been decoded.
     */
    public long getMstServerId() {
        return response.getMsgid();
    }
    public long getServerSeq() {
        return response.getServerSeq();
    }
    public long getTimeStamp() {
        return response.getTimestamp();
    }

    @Override
    public boolean onPostDecode(O2GSend.O2GSendResponse response) {
        Log.i(TAG, "O2GSend request.content:[" + request.getContent() + "] response.msgid:[" + response.getMsgid()
                + "] response.serverSeq:[" + response.getServerSeq() + "] response.timestamp:[" + response.getTimestamp() + "]");
        // A message id of 0, the protobuf default for an unset field, makes the hook return false.
        return response.getMsgid() > 0;
    }

    @Override
    public void onPreEncode(O2GSend.O2GSendRequest request) {
        Log.i(TAG, "O2GSend request.from:[" + request.getFrom() + "]"
                + " request.fromName:[" + request.getFromName() + "]"
                + " request.appId:[" + request.getAppId() + "]"
                + " request.appName:[" + request.getAppName() + "]"
                + " request.content:[" + request.getContent() + "]"
                + " request.type:[" + request.getType() + "]"
                + " request.sdkAppId:[" + request.getSdkAppId() + "]");
    }

    @Override
    public int getErrCode() {
        return 0;
    }

}
