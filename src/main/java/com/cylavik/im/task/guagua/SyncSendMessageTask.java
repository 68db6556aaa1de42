/*
 * Builds a sync request naming a chat and the last message id read in it. The only caller-facing
 * result is the server timestamp read through getTimeStamp. Decoding always succeeds and the error
 * code is always 0.
 */
package com.cylavik.im.task.guagua;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.SyncSend;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1014)
public class SyncSendMessageTask
    extends NanoMarsTaskWrapper<SyncSendMessageTask, SyncSend.SyncSendRequest, SyncSend.SyncSendResponse> {

  private static final String TAG = "SyncSendMessageTask";

  public SyncSendMessageTask(long chatId, long lastReadMsgId) {
    super(SyncSend.SyncSendRequest.getDefaultInstance(), SyncSend.SyncSendResponse.getDefaultInstance());
    // chatId is sent as its decimal string form, so 42 becomes "42", while lastReadMsgId stays a
    // long.
    request = request.toBuilder().setChatId(String.valueOf(chatId)).setLastReadMsgId(lastReadMsgId).build();
  }

  @Override
  public void onPreEncode(SyncSend.SyncSendRequest request) {
    Log.i(TAG, "SyncSend request.chatId:[" + request.getChatId() + "] request.lastReadMsgId[" + request.getLastReadMsgId() + "]");
  }

  @Override
  public boolean onPostDecode(SyncSend.SyncSendResponse response) {
    return true;
  }

  /**
   * Reads the timestamp from the response the base class holds, so it carries a server value only
   * after a reply has been decoded into it.
   */
  public long getTimeStamp() {
    return response.getTimestamp();
  }

  @Override
  public int getErrCode() {
    return 0;
  }
}
