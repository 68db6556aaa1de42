/*
 * Sends a message to an app target with sender identity, content, type and an SDK app id, logging
 * the request before encoding and the reply after decoding. A positive msgid marks success. The
 * server timestamp, msgid and server sequence are then read through the getters.
 */
package com.cylavik.im.task.guagua;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.O2GSend;
import com.tencent.mars.xlog.Log;

/**
 * 发送消息协议
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 2005)
public class O2GSendMessageTask extends NanoMarsTaskWrapper<O2GSendMessageTask, O2GSend.O2GSendRequest, O2GSend.O2GSendResponse> {
    private static final String TAG = "O2GSendMessageTask";

    public O2GSendMessageTask(String appId,String appName,String from, String fromName, String content,int type,String sdkAppId) {
        super(O2GSend.O2GSendRequest.getDefaultInstance(),
                O2GSend.O2GSendResponse.getDefaultInstance());
        // fromDomain is always "0" and callers cannot change it. No string is null-guarded, so
        // appId, appName, from, fromName, content and sdkAppId must all be non-null.
        request = request.toBuilder().setAppId(appId).setAppName(appName).setFrom(from).setFromName(fromName).setContent(content)
                .setFromDomain("0").setType(type).setSdkAppId(sdkAppId).build();
    }

    @Override
    public void onPreEncode(O2GSend.O2GSendRequest request) {
        Log.i(TAG,"O2GSend request.from:[" + request.getFrom() + "] request.fromName:[" + request.getFromName() + "] request.appId:[" + request.getAppId() + "]"
                + " request.appName:[" + request.getAppName() +
                "] request.content:[" + request.getContent() + "] request.type:[" + request.getType() +
                "] request.sdkAppId:["+request.getSdkAppId()+"]");
    }

    @Override
    public boolean onPostDecode(O2GSend.O2GSendResponse response) {
        Log.i(TAG,"O2GSend request.content:[" + request.getContent() + "] response.msgid:[" +response.getMsgid() + "]" +
                " response.serverSeq:["+response.getServerSeq()+"]" + " response.timestamp:[" +response.getTimestamp() +"]");
        // A msgid of 0, the unset default, means the send is treated as failed.
        return response.getMsgid() > 0;
    }


    public long getTimeStamp(){
        return response.getTimestamp();
    }

    public long getMstServerId(){
        return response.getMsgid();
    }

    public long getServerSeq(){
        return response.getServerSeq();
    }

    @Override
    public int getErrCode(){
        return 0;
    }
}
