/*
 * Sends a C2AISendRequest built from the constructor arguments and counts the exchange as
 * successful only when the reply carries a positive msgid. Both hooks log; onPostDecode prints the
 * content from the request it sent next to the reply's id and time. getTimeStamp and
 * getMstServerId read the timestamp and msgid from the stored response field, and getErrCode is
 * fixed at 0.
 */
package com.cylavik.im.task.custom;

import com.chehaoduo.im.live.protobuf.C2AISend;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 * C2AISendTask
 *
 * <p>6001
 */
@TaskProperty(
    b = "/mars/sendmessage",
    c = false,
    d = true,
    e = 6001)
public class C2AISendTask extends NanoMarsTaskWrapper<C2AISendTask, C2AISend.C2AISendRequest, C2AISend.C2AISendResponse> {
    private static final String TAG = "C2AISendTask";

    public C2AISendTask(String contentJson, long from, String fromName, String wfid, String toName,
                        String toDomain, int type) {
        super(C2AISend.C2AISendRequest.getDefaultInstance(), C2AISend.C2AISendResponse.getDefaultInstance());
        request = request.toBuilder().a(from).a(fromName).b(wfid).c(toName)
                .d(toDomain).e(contentJson).a(type).build();
    }

    @Override
    public void onPreEncode(C2AISend.C2AISendRequest request) {
        // Logs every request field, including the full content.
        Log.i(TAG, "C2AISend request.robotId:[" + request.getRobotId()
                + "] request.robotName:[" + request.getRobotName()
                + "] request.userId:[" + request.getUserId()
                + "] request.userName:[" + request.getUserName()
                + "] request.content:[" + request.getContent()
                + "] request.type:[" + request.getType()
                + "] request.appId:[" + request.getAppId()
                + "] request.extra:[" + request.getExtra() + "]");
    }

    @Override
    public boolean onPostDecode(C2AISend.C2AISendResponse response) {
        // The content shown comes from the request field, because the response is identified only
        // by its msgid and timestamp.
        Log.i(TAG, "C2AISend response.content:[" + request.getContent()
                + "] response.msgid:[" + response.getMsgid()
                + "] response.timestamp:[" + response.getTimestamp() + "]");
        // Success requires a positive id: msgid 0, which is also the protobuf default for an unset
        // field, returns false, and msgid 17 returns true.
        return response.getMsgid() > 0;
    }

    @Override
    public int getErrCode() {
        return 0;
    }

    public long getTimeStamp() {
        // Read from the stored response field, as is the id below.
        return response.getTimestamp();
    }

    public long getMstServerId() {
        return response.getMsgid();
    }
}
