/*
 * Builds a typing-status request from one party to another, with the same message types as
 * TypingPushTask. It does not call setSendOnly or setRetryCount, so those stay at whatever the
 * base class sets. onPostDecode logs the status and error text and returns true only for status 0.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.TypingSend;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1030)
public class TypingSendTask extends
    NanoMarsTaskWrapper<TypingSendTask, TypingSend.TypingSendRequest, TypingSend.TypingSendResponse> {

  private static final String TAG = TypingSendTask.class.getSimpleName();

  public volatile static long sSendSuccessTime;

  @Override
  public void onPreEncode(TypingSend.TypingSendRequest request) {
  }

  @Override
  public boolean onPostDecode(TypingSend.TypingSendResponse response) {
    Log.i(TAG, "response:[" + response.getStatus() + "," + response.getErrMsg() + "]");
    return response.getStatus() == 0;
  }

  @Override
  public int getErrCode() throws RemoteException {
    return 0;
  }

  public TypingSendTask(String from, String to) {
    super(TypingSend.TypingSendRequest.getDefaultInstance(), TypingSend.TypingSendResponse.getDefaultInstance());
    // Only from and to are filled; every other request field keeps its protobuf default.
    request = request.toBuilder().setFrom(from).setTo(to).build();
  }
}
