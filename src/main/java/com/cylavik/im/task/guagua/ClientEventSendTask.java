/*
 * Sends a client event for a group, with sender, display name, content, type and extra. It logs
 * the request before encoding. After decoding it reports success only when the response status
 * equals the wire number of the OK enum value.
 */
package com.cylavik.im.task.guagua;

import android.text.TextUtils;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.ClientEventSend;
import com.tencent.mars.xlog.Log;

/**
 * 消息发送协议
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1040)
public class ClientEventSendTask extends NanoMarsTaskWrapper<ClientEventSendTask, ClientEventSend.ClientEventSendRequest, ClientEventSend.ClientEventSendResponse> {
    private static final String TAG = "ClientEventSendTask";

    public ClientEventSendTask(String from,String fromName,long group, String content, int type, String extra) {
        super(ClientEventSend.ClientEventSendRequest.getDefaultInstance(),
                ClientEventSend.ClientEventSendResponse.getDefaultInstance());
        // Every string argument passes through TextUtils.isEmpty, so both null and "" become "",
        // which keeps the protobuf setters from throwing on null.
        request = request.toBuilder().setFrom(TextUtils.isEmpty(from) ? "" : from).setFromName(TextUtils.isEmpty(fromName) ? "" : fromName).setGroup(group)
                .setContent(TextUtils.isEmpty(content) ? "" : content).setExtra(TextUtils.isEmpty(extra) ? "":extra).setType(type).build();
    }

    @Override
    public void onPreEncode(ClientEventSend.ClientEventSendRequest request) {
        Log.i(TAG,"ClientEventSend request.from:[" + request.getFrom() + "] request.fromName:[" + request.getFromName() + "] request.group:[" + request.getGroup() +
                "] request.content:[" + request.getContent() + "] request.extra:[" + request.getExtra() + "] request.type:[" + request.getType() + "]");
    }

    @Override
    public boolean onPostDecode(ClientEventSend.ClientEventSendResponse response) {
        Log.i(TAG,"ClientEventSend response.content:[" + request.getContent() + "] response.status:[" +response.getStatus() + "]" + " response.errMsg:[" +response.getErrMsg() + "]");
        // The int status is compared against Status.OK.getNumber(); any other value, including an
        // unrecognised code, makes this false.
        return response.getStatus() == ClientEventSend.ClientEventSendResponse.Status.OK.getNumber();
    }

    @Override
    public int getErrCode(){
        // Fixed at 0; the event outcome shows up only in onPostDecode's result.
        return 0;
    }
}
