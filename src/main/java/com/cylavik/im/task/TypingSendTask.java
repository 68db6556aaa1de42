/*
 * Sends a typing notice for a chat to a recipient under command id 1030, over the long channel
 * only, with the inherited send-only and retry settings. A non-zero reply status makes the decode
 * report failure.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.TypingSend;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1030, longChannelSupport = true, path = "/mars/sendmessage", shortChannelSupport = false)
public class TypingSendTask extends NanoMarsTaskWrapper<TypingSendTask, TypingSend.TypingSendRequest, TypingSend.TypingSendResponse>{

    private static final String TAG = TypingSendTask.class.getSimpleName();

    /**
     * Static and volatile, so one value is shared by every instance, and a write on one thread is
     * visible to reads on other threads.
     */
    public static volatile long sSendSuccessTime;

    public TypingSendTask(String chatId, String toId){
        super(TypingSend.TypingSendRequest.getDefaultInstance(), TypingSend.TypingSendResponse.getDefaultInstance());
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
