/*
 * Builds a group send request from the caller's sender, display name, group id, content, type and
 * extra strings, and logs it before encoding. After decoding it logs the server reply and treats
 * the send as accepted only when the returned message id is positive. The server timestamp,
 * message id and server sequence are then read back from the inherited response field through the
 * getters.
 */
package com.cylavik.im.task.guagua;

import android.text.TextUtils;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.C2GSend;
import com.tencent.mars.xlog.Log;

/**
 * 群发送消息协议
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1008)
public class C2GSendMessageTask extends NanoMarsTaskWrapper<C2GSendMessageTask, C2GSend.C2GSendRequest, C2GSend.C2GSendResponse> {
    private static final String TAG = "C2GSendMessageTask";

    public C2GSendMessageTask(String from, String fromName, long group, String content, int type, String extra, String imExtra) {
        super(C2GSend.C2GSendRequest.getDefaultInstance(),
                C2GSend.C2GSendResponse.getDefaultInstance());
        // fromName, extra and imExtra pass through TextUtils.isEmpty, so null becomes "" and never
        // reaches the protobuf setters, which reject null; from and content get no such guard and
        // must be non-null.
        request = request.toBuilder().setFrom(from).setFromName(TextUtils.isEmpty(fromName) ? "" : fromName).setGroup(group)
                .setContent(content).setExtra(TextUtils.isEmpty(extra) ? "":extra)
                .setImExtra(TextUtils.isEmpty(imExtra) ? "":imExtra)
                .setType(type).build();
    }

    @Override
    public void onPreEncode(C2GSend.C2GSendRequest request) {
        Log.i(TAG,"C2GSend request.from:[" + request.getFrom() + "] request.fromName:[" + request.getFromName() + "] request.group:[" + request.getGroup() +
                "] request.content:[" + request.getContent() + "] request.extra:[" + request.getExtra() + "] request.imExtra:["
                + request.getImExtra() + "] request.type:[" + request.getType() + "]");
    }

    @Override
    public boolean onPostDecode(C2GSend.C2GSendResponse response) {
        Log.i(TAG,"C2GSend request.content:[" + request.getContent() + "] response.msgid:[" +response.getMsgid() + "]" + " response.timestamp:[" +response.getTimestamp() + "]" + " response.status:[" +response.getStatus() + "]" + " response.errorMsg:[" +response.getErrMsg() + "]");
        // A msgid of 0, which is also what an unset protobuf field decodes to, counts as failure;
        // 1 or more counts as success.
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
        // Fixed at 0, so it does not carry the response status.
        return 0;
    }
}
