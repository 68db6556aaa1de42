/*
 * Builds an offline-message pull request for a user across a set of chats, with a fixed limit of
 * 12, and registers the given callback on the task. onPreEncode logs the uid and the chat count.
 * onPostDecode logs every message in every returned chat, and it reports success only when the
 * response is null or its status is 0.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.PullOfflineMsg;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1028)
public class PullOfflineMsgTask
    extends NanoMarsTaskWrapper<PullOfflineMsgTask,
    PullOfflineMsg.PullOfflineMsgRequest,
    PullOfflineMsg.PullOfflineMsgResponse> {

  private final static String TAG = "PullOfflineMsgTask";


  /**
   * chats must be non-null, because the for-each loop dereferences it. An empty array leaves the
   * chats list empty.
   */
  public PullOfflineMsgTask(long uid, PullOfflineMsg.Chat[] chats, ITaskCallBack<PullOfflineMsgTask> callBack) {
    super(PullOfflineMsg.PullOfflineMsgRequest.getDefaultInstance(), PullOfflineMsg.PullOfflineMsgResponse.getDefaultInstance());

    request = request.toBuilder().setUid(uid).build();
    // Each chat is appended in array order. Every iteration rebuilds the whole request through
    // toBuilder(), so the order of the array is kept in the repeated field.
    for (PullOfflineMsg.Chat chat : chats) {
      request = request.toBuilder().addChats(chat).build();
    }
    // The limit is always 12 here; callers cannot pass their own value.
    request = request.toBuilder().setLimit(12).build();
    setTaskCallBack(callBack);
  }

  @Override
  public void onPreEncode(PullOfflineMsg.PullOfflineMsgRequest request) {
    Log.i(TAG, "pull offline message, request.uid:["+request.getUid()+"] request.length:["+request.getChatsCount()+"] ");
  }

  @Override
  public boolean onPostDecode(PullOfflineMsg.PullOfflineMsgResponse response) {
    if (response != null && response.getMsgsList() != null
        && response.getMsgsCount() > 0) {

      for (PullOfflineMsg.ChatMessage msgs : response.getMsgsList()) {
        Log.i(TAG, " response.chatId:["+msgs.getChatId()+"] response.chatType:["+msgs.getChatType()+"] response.msgs.length:["+msgs.getMsgsCount()+"]");
        // Chats with zero messages produce only the summary line above and no per-message lines.
        if (msgs != null && msgs.getMsgsCount() > 0) {
          for (PullOfflineMsg.OfflineMsg msg : msgs.getMsgsList()) {
            Log.i(TAG, " msg.chatId:["+msg.getChatId()+"] msg.msgid:["+msg.getMsgid()+"] msg.cmdId:["+msg.getCmdid()+"] msg.chatType:["+msg.getChatType()+"] msg.fromUid:["+msg.getFromUid()+"] msg.fromName:["+msg.getFromName()+"] msg.content:["+msg.getContent()+"] msg.serverSeq:["+msg.getServerSeq()+"] msg.extra:["+msg.getExtra()+"] msg.imExtra:["+msg.getImExtra()+"] msg.sendTime:["+msg.getSendTime()+"] msg.fromDomain:["+msg.getFromDomain()+"] msg.contentType:["+msg.getContentType()+"]");
          }
        }
      }
    }

    // A null response counts as success, and so does status 0. Any non-zero status returns false.
    // For example, status 1 gives false.
    return response == null || response.getStatus() == 0;
  }

  @Override
  public int getErrCode() throws RemoteException {
    return 0;
  }
}
