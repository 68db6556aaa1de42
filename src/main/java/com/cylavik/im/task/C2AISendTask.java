/*
 * Sends a C2AISendRequest built from robot and user fields, content, extra and type under command
 * 6001 on the long channel. It exposes the server message id and the timestamp from the decoded
 * reply. onPreEncode logs the outgoing fields. onPostDecode logs the reply and counts it as
 * success only when its message id is positive. getErrCode always reports 0.
 */
package com.cylavik.im.task;

import com.chehaoduo.im.live.protobuf.C2AISend;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 6001,
        path = "/mars/sendmessage",
        longChannelSupport = true, shortChannelSupport = false)
public class C2AISendTask extends NanoMarsTaskWrapper<C2AISendTask, C2AISend.C2AISendRequest, C2AISend.C2AISendResponse> {

    private static final String TAG = "C2AISendTask";

    public C2AISendTask(String extra, long robotId, String robotName, String userId, String fromName, String content, int type) {
        super(C2AISend.C2AISendRequest.getDefaultInstance(), C2AISend.C2AISendResponse.getDefaultInstance());
        C2AISend.C2AISendRequest.Builder builder = request.toBuilder();
        builder.setRobotId(robotId);
        builder.setRobotName(robotName);
        builder.setUserId(userId);
        builder.setUserName(fromName);
        builder.setContent(content);
        builder.setExtra(extra);
        builder.setType(type);
        request = builder.build();
    }

    /**
     * Reads the decoded response, so the value only has meaning after onPostDecode has accepted a
     * reply.
     */
    public  long getMstServerId() {
        return response.getMsgid();
    }

    public  long getTimeStamp() {
        return response.getTimestamp();
    }

    @Override
    public boolean onPostDecode(C2AISend.C2AISendResponse response) {

        Log.i(TAG, "C2AISend response.content:[" + request.getContent() + "]" + " response.msgid:[" + response.getMsgid() + "] response.timestamp:[" +response.getTimestamp() +"]");

        // A msgid of zero or below fails the send; this includes the protobuf default of 0 when
        // the field is absent.
        return response.getMsgid() > 0;

    }

    @Override
    public void onPreEncode(C2AISend.C2AISendRequest request) {
        // appId is logged but never set by this constructor, so it shows whatever value the
        // request already holds.
        Log.i(TAG, "C2AISend request.robotId:[" + request.getRobotId() + "]" + " request.robotName:[" + request.getRobotName()
                + "] request.userId:[" + request.getUserId() + "] request.userName:[" + request.getUserName()
                + "] request.content:[" + request.getContent() + "] request.type:[" + request.getType() + "] request.appId:["+ request.getAppId()
                + "] request.extra:["+ request.getExtra()+"]");
    }




    @Override
    public int getErrCode() {
        return 0;
    }
}
