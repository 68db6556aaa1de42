/*
 * Sends a typing notice for a chat to a recipient under command id 1031, on the long channel only,
 * as send-only with zero retries. TypingSendTask uses the same request under command id 1030 with
 * the inherited settings.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.TypingSend;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1031, longChannelSupport = true, path = "/mars/sendmessage", shortChannelSupport = false)
public class TypingPushTask extends NanoMarsTaskWrapper<TypingPushTask, TypingSend.TypingSendRequest, TypingSend.TypingSendResponse>{

    private static final String TAG = TypingPushTask.class.getSimpleName();

    public TypingPushTask(String chatId, String toId){
        super(TypingSend.TypingSendRequest.getDefaultInstance(), TypingSend.TypingSendResponse.getDefaultInstance());
        setSendOnly(true);//sendonly,false表示需要收到返回，true表示只要发出去就行
        setRetryCount(0);
        TypingSend.TypingSendRequest.Builder builder = request.toBuilder();
        builder.setChatId(chatId);
        builder.setToId(toId);
        request = builder.build();
    }
    @Override
    public void onPreEncode(TypingSend.TypingSendRequest request) {
    }
    @Override
    public boolean onPostDecode(TypingSend.TypingSendResponse obj) {
        Log.i(TAG, "response:["+obj.getStatus()+","+obj.getErrMsg()+"]");
        // The status is logged whatever its value; only 0 counts as success, and any other value
        // returns false.
        if(obj.getStatus() != 0){
            return false;
        }
        return true;
    }
    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }


}
