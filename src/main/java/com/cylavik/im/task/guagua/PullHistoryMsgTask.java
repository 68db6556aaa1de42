/*
 * Builds a paged history-pull request for one chat and logs what is sent and received. The main
 * constructor fills uid, limit and offset, and chooses group or single-chat fields from chatType.
 * The shorter constructor fixes the limit at 12. lastOffset and pullMsgsCount are plain holders
 * that callers set and read through the accessors; nothing inside the class uses them. Decoding
 * always succeeds and getErrCode always returns 0.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.PullHistory;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1013)
public class PullHistoryMsgTask
    extends NanoMarsTaskWrapper<PullHistoryMsgTask,
    PullHistory.PullHistoryRequest,
    PullHistory.PullHistoryResponse> {

  private final static String TAG = "PullHistoryMsgTask";

  /**
   * Caller-managed offset; it starts at 0 and is only touched through getLastOffset and
   * setLastOffset.
   */
  private long lastOffset = 0;

  /**
   * Caller-managed message count; it starts at 0 and only the accessors below read or write it.
   */
  private int pullMsgsCount = 0;

  /**
   * Starts at 1, and no code in this class assigns it again, so getConvType returns 1.
   */
  private int convType = 1;

  /**
   * Every setter call goes through toBuilder().build(), which produces a new immutable message, so
   * each step reassigns request. uid is set before the branch, and the shared fields are set after
   * it.
   */
  public PullHistoryMsgTask(String uid, long targetId, int chatType,
      long offset, int limit) {
    super(PullHistory.PullHistoryRequest.getDefaultInstance(), PullHistory.PullHistoryResponse.getDefaultInstance());

    request = request.toBuilder().setUid(uid).build();

    // chat type 2 is a group chat, 1 a single chat
    if (chatType == 2) {
      request = request.toBuilder().setIsgroup(true).setGroupid(targetId).build();
    } else if (chatType == 1) {
      request = request.toBuilder().setIsgroup(false).setOtheruid(String.valueOf(targetId)).build();
    } else {
      request = request.toBuilder().setIsgroup(false).build();
    }

    // chatId and chatType are written for every chat type. For example, targetId 1001 with
    // chatType 1 gives otheruid "1001", chatId 1001, isgroup false.
    request = request.toBuilder().setChatId(targetId).setChatType(chatType).setLimit(limit)
        .setOffset(offset).build();
  }

  public PullHistoryMsgTask(String uid, long targetId, int chatType,
      long offset) {
    // Delegates with a fixed limit of 12 messages per pull.
    this(uid, targetId, chatType, offset, 12);
  }

  @Override
  public void onPreEncode(PullHistory.PullHistoryRequest request) {
    Log.i(TAG, "pull history message, request.uid:["+request.getUid()+"] request.limit:["+request.getLimit()+"] request.offset:["+request.getOffset()+"] request.groupid:["+request.getGroupid()+"] request.otheruid:["+request.getOtheruid()+"] request.chatId:["+request.getChatId()+"] request.chatType:["+request.getChatType()+"] request.isgroup:["+request.getIsgroup()+"]");
  }

  @Override
  public boolean onPostDecode(PullHistory.PullHistoryResponse response) {
    // The loop only logs each returned message. An empty list logs nothing, and the method returns
    // true either way.
    if (response.getMsgList() != null
        && response.getMsgCount() > 0) {

      for (PullHistory.PullHistoryMsg msg : response.getMsgList()) {
        Log.i(TAG, "pull history message, ] response.cmdid:["+msg.getCmdid()+"] response.msgid:["+msg.getMsgid()+"] response.serverSeq:["+msg.getServerSeq()+"] response.content:["+msg.getContent()+"] response.type:["+msg.getType()+"] response.from:["+msg.getFrom()+"] response.fromName:["+msg.getFromName()+"] response.to:["+msg.getTo()+"] response.fromDomain:["+msg.getFromDomain()+"] response.chatId:["+msg.getChatId()+"] response.chatType:["+msg.getChatType()+"] response.group:["+msg.getGroup()+"] response.extra:["+msg.getExtra()+"] response.imExtra:["+msg.getImExtra()+"]");
      }
    }

    return true;
  }

  public int getConvType() {
    return convType;
  }

  public int getPullMsgsCount() {
    return pullMsgsCount;
  }

  public void setPullMsgsCount(int pullMsgsCount) {
    this.pullMsgsCount = pullMsgsCount;
  }

  public long getLastOffset() {
    return lastOffset;
  }

  public void setLastOffset(long lastOffset) {
    this.lastOffset = lastOffset;
  }

  @Override
  public int getErrCode() throws RemoteException {
    return 0;
  }
}
