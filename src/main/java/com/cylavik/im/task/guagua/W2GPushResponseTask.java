/*
 * Builds a task whose request carries a single message id for a W2G push. It is configured through
 * setSendOnly(true) and setRetryCount(0). onPostDecode logs the msgid from the reply and always
 * returns true, and getErrCode always returns 0.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.W2GPush;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1016)
public class W2GPushResponseTask
    extends
    NanoMarsTaskWrapper<W2GPushResponseTask, W2GPush.W2GPushRequest, W2GPush.W2GPushResponse> {

  private static final String TAG = "W2GPushResponseTask";

  public W2GPushResponseTask(long msgId) {
    super(W2GPush.W2GPushRequest.getDefaultInstance(), W2GPush.W2GPushResponse.getDefaultInstance());
    // These two calls run before the request is rebuilt with msgId, the same order
    // OrgUpdateResponseTask uses.
    setSendOnly(true);
    setRetryCount(0);
    request = request.toBuilder().setMsgid(msgId).build();
  }


  @Override
  public void onPreEncode(W2GPush.W2GPushRequest request) {
  }

  @Override
  public boolean onPostDecode(W2GPush.W2GPushResponse response) {
    Log.i(TAG, "W2GPush response.msgid:["+response.getMsgid()+"]");
    return true;
  }

  @Override
  public int getErrCode() throws RemoteException {
    return 0;
  }
}
