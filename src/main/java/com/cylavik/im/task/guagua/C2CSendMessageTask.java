/*
 * Sends a C2CSendRequest carrying sender, optional sender name, recipient, recipient domain,
 * content and type. The exchange counts as successful only when the reply's msgid is positive.
 * Both hooks log, and the request's content is printed again next to the reply's id and time.
 * getTimeStamp, getMstServerId and getServerSeq read the stored response, and getErrCode is fixed
 * at 0.
 */
package com.cylavik.im.task.guagua;

import android.text.TextUtils;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2CSend;
import com.tencent.mars.xlog.Log;

/**
 * C2CSendMessageTask
 *
 * <p>1006
 */
@TaskProperty(
    b = "/mars/sendmessage",
    c = false,
    d = true,
    e = 1006)
public class C2CSendMessageTask extends NanoMarsTaskWrapper<C2CSendMessageTask, C2CSend.C2CSendRequest, C2CSend.C2CSendResponse> {
    private static final String TAG = "C2CSendMessageTask";

	public C2CSendMessageTask(String from,String fromName, String to, int toDomain, String content, int type) {

		super(C2CSend.C2CSendRequest.getDefaultInstance(), C2CSend.C2CSendResponse.getDefaultInstance());

        String result = fromName;
        // TextUtils.isEmpty is true for both null and "", so a null fromName reaches the builder
        // as "" instead of null. The other string arguments are not normalized this way.
        if (TextUtils.isEmpty(fromName)){
            result = "";
        }
        request = request.toBuilder().setFrom(from).setFromName(result).setTo(to).setToDomain(toDomain).setContent(content).setType(type).build();
	}

    @Override
    public void onPreEncode(C2CSend.C2CSendRequest request) {
        // Logs the full content of the message.
        Log.i(
            TAG,
            "C2CSend request.from:[" + request.getFrom() + "] " + "request.fromName:[" + request.getFromName() + "] " +
                    "request.to:[" + request.getTo() + "] " + "request.content:[" + request.getContent() +"] " +
                    "request.toDomain:["+ request.getToDomain() +
                    "] " +"request.type:[" + request.getType() + "]");
    }

    @Override
    public boolean onPostDecode(C2CSend.C2CSendResponse response) {
        Log.i(
            TAG,
            "C2CSend response.content:[" + request.getContent() +"] response.msgid:[" + response.getMsgid() + "] response.timestamp:[" + response.getTimestamp() + "]");
        // For example, msgid 0 returns false and msgid 3 returns true.
        return response.getMsgid() > 0;
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    public long getMstServerId() {
        return response.getMsgid();
    }

    public long getServerSeq() {
        // The server sequence is read from the same stored response as the id and timestamp.
        return response.getServerSeq();
    }

    @Override
    public int getErrCode() {
        return 0;
    }
}
