/*
 * Sends a read receipt identified by app id, app name and extra. The reply counts as successful
 * only when it carries a positive timestamp, which getTimeStamp then returns.
 */
package com.cylavik.im.task.guagua;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.O2GReadSend;
import com.tencent.mars.xlog.Log;

/**
 * 消息已读协议
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 2003)
public class O2GReadSendTask extends NanoMarsTaskWrapper<O2GReadSendTask, O2GReadSend.O2GReadSendRequest, O2GReadSend.O2GReadSendResponse> {
    private static final String TAG = "O2GReadSendTask";

    public O2GReadSendTask(String appId,String appName, String extra) {
        super(O2GReadSend.O2GReadSendRequest.getDefaultInstance(),
                O2GReadSend.O2GReadSendResponse.getDefaultInstance());
        // None of the three strings is null-guarded, so each must be non-null; extra is logged
        // here because onPreEncode is empty.
        request = request.toBuilder().setAppId(appId).setAppName(appName).setExtra(extra).build();
        Log.i("O2GReadSendTask","extra="+extra);
    }

    @Override
    public void onPreEncode(O2GReadSend.O2GReadSendRequest request) {
    }

    @Override
    public boolean onPostDecode(O2GReadSend.O2GReadSendResponse response) {
        Log.i(TAG,"O2GReadSendTask onPostDecode:[" + response.getTimestamp() + "]" );
        // A timestamp of 0, the unset default, counts as failure.
        return response.getTimestamp() > 0;
    }
    public long getTimeStamp(){

        return response.getTimestamp();
    }

    @Override
    public int getErrCode(){
        return 0;
    }
}
