/*
 * Sends a one-to-one control message from one id to another, with content, type and extra, and
 * logs the request before encoding and the response after decoding. A positive returned msgid
 * marks success. The server timestamp, msgid and returned content are then read through the
 * getters.
 */
package com.cylavik.im.task.guagua;

import android.text.TextUtils;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.CtrlSend;
import com.tencent.mars.xlog.Log;

/**
 * 推送消息协议，比如输入状态，新人加群等
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1011)
public class CtrlSendMessageTask extends NanoMarsTaskWrapper<CtrlSendMessageTask, CtrlSend.CtrlSendRequest, CtrlSend.CtrlSendResponse> {
    private static final String TAG = "CtrlSendMessageTask";

    public CtrlSendMessageTask(String from, String to, String content, int type, String extra) {
        super(CtrlSend.CtrlSendRequest.getDefaultInstance(),
                CtrlSend.CtrlSendResponse.getDefaultInstance());
        // All four strings are null-guarded with TextUtils.isEmpty, so the protobuf builder never
        // receives null.
        request = request.toBuilder().setFrom(TextUtils.isEmpty(from) ? "" : from).setTo(TextUtils.isEmpty(to) ? "" : to)
                .setContent(TextUtils.isEmpty(content) ? "" : content).setExtra(TextUtils.isEmpty(extra) ? "" : extra)
                .setType(type).build();
    }

    @Override
    public void onPreEncode(CtrlSend.CtrlSendRequest request) {
        Log.i(TAG,"C2GSend request.from:[" + request.getFrom() + "]" + " request.to:[" + request.getTo() + "]" +
                " request.content:[" + request.getContent() + "]" + " request.extra:[" + request.getExtra() + "]" +
                " request.type:[" + request.getType() + "]");
    }

    @Override
    public boolean onPostDecode(CtrlSend.CtrlSendResponse response) {
        Log.i(TAG,"C2GSend request.content:[" + request.getContent() + "]" +
                " response.msgid:[" +response.getMsgid() + "]" + " response.timestamp:[" +response.getTimestamp() +
                "]" + " response.content:[" +response.getContent() + "]");
        // Same success rule as the group send: a msgid of 0 means failure.
        return response.getMsgid() > 0;
    }
    public long getTimeStamp(){
        return response.getTimestamp();
    }

    public long getMstServerId(){
        return response.getMsgid();
    }

    public String getContent(){
        // Returns the content from the server's response, not the content this task sent.
        return response.getContent();
    }

    @Override
    public int getErrCode(){
        return 0;
    }
}
