/*
 * Wraps one LiveChatHelper for a single chat room: open creates it from the room id and routes its
 * callbacks, close tears it down, and the send methods build text messages on it. Received
 * messages and send confirmations are posted through ThreadManager.runOnUi to an
 * IRtcLiveImListener, and send failures show a toast. Send calls made before open or after close
 * do nothing, because mLiveChatHelper is null then.
 */
package com.torsavex.beetle.mp.bsl.im;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsl.im.model.ChatSendSourceModel;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.cylavik.im.imsdk.callback.live.GZMsgCallBack;
import com.cylavik.im.imsdk.live.LiveChatHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.List;

public class RtcLiveImHelper {
  public static final String TAG = "RtcLiveImHelper";
  public LiveChatHelper mLiveChatHelper;
  private String chatRoomId;
  protected Context context;
  private IRtcLiveImListener listener;

  /**
   * Marker written into ext1 by the send methods when noToast is true, and compared with ext1 in
   * send confirmations.
   */
  public static final String NO_TOAST_YES = "noToastYes";

  /**
   * The room id stays a string until open parses it as a long.
   */
  public RtcLiveImHelper(String chatRoomId) {
    this.chatRoomId = chatRoomId;
    context = Common.getInstance().getContext();
  }

  public void close() {
    LogHelper.withTag(TAG).debug("closeChatHelper()");
    if (mLiveChatHelper != null) {
      // The callback is cleared before destroy and the field is nulled, so later send calls do
      // nothing and open can build a new helper.
      mLiveChatHelper.setGZMsgCallBack(null);
      mLiveChatHelper.destroy();
      mLiveChatHelper = null;
    }

    if (listener != null){
      listener = null;
    }
  }

  public void open(IRtcLiveImListener listener) {
    // An empty room id leaves both the listener and mLiveChatHelper untouched.
    if (TextUtils.isEmpty(this.chatRoomId)) {
      return;
    }
    this.listener = listener;
    try {
      // A room id that is not a valid long throws NumberFormatException, which is caught below. In
      // that case no helper is created, but the listener has already been stored.
      mLiveChatHelper = new LiveChatHelper(context, Long.parseLong(this.chatRoomId));
      mLiveChatHelper.setGZMsgCallBack(new GZMsgCallBack() {
        @Override
        public void receiveCtrlMsg(ChatMsgEntity chatMsgEntity) {
          LogHelper.withTag(TAG).debug("receiveCtrlMsg()");
        }

        @Override
        public void sendMsgSuccess(ChatMsgEntity chatMsgEntity) {
          LogHelper.withTag(TAG).debug("sendMsgSuccess()");
          // This listener is open's parameter, not the field. Send confirmations therefore still
          // reach it after close clears the field, unlike the receive paths.
          if (listener != null) {
            ThreadManager.runOnUi(() -> notifySendSuccess(listener, chatMsgEntity));
          }
        }

        private void notifySendSuccess(IRtcLiveImListener lst, ChatMsgEntity entity) {
          if (lst != null) {
            lst.sendMsgSuccess(entity);
            if (entity != null) {

              if (NO_TOAST_YES.equals(entity.getExt1())) {
                return;
              }
            }
          }
        }

        @Override
        public void receiveMsgList(List<ChatMsgEntity> msgList) {

          LogHelper.withTag(TAG).debug("receiveMsgList()");
          // The listener is checked before posting and read again on the UI thread; after a
          // close() in between the dispatch is skipped.
          if (RtcLiveImHelper.this.listener != null) {
            ThreadManager.runOnUi(() -> dispatchMsgList(msgList));
          }
        }

        private void dispatchMsgList(List<ChatMsgEntity> msgList) {
          IRtcLiveImListener lst = RtcLiveImHelper.this.listener;
          if (lst != null) {
            lst.receiveMsgList(msgList);
          }
        }

        @Override
        public void receiveOneMsg(ChatMsgEntity chatMsgEntity) {
          LogHelper.withTag(TAG).debug("receiveOneMsg()");
          if (RtcLiveImHelper.this.listener != null) {
            ThreadManager.runOnUi(() -> dispatchOneMsg(chatMsgEntity));
          }
        }

        private void dispatchOneMsg(ChatMsgEntity chatMsgEntity) {
          IRtcLiveImListener lst = RtcLiveImHelper.this.listener;
          if (lst != null) {
            lst.receiveOneMsg(chatMsgEntity);
          }
        }

        @Override
        public void sendMsgFail(int errorCode, String errorDes) {
          LogHelper.withTag(TAG).debug("sendMsgFail()");
          // Posted whether or not a listener is set.
          ThreadManager.runOnUi(() -> showSendFailToast());
        }

        private void showSendFailToast() {
          ToastUtil.showFailed("消息发送失败");
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void sendText(String content, String sendTypeSource) {
    if (!TextUtils.isEmpty(content)) {
      if (mLiveChatHelper != null) {
        ChatMsgEntity msgEntity = mLiveChatHelper.createTextMsg(content);
        // ext2 is set only when the source is non-empty.
        if (!TextUtils.isEmpty(sendTypeSource)) {
          msgEntity.setExt2(sendTypeSource);
        }
        mLiveChatHelper.sendMsg(msgEntity);
      }
    }
  }

  public void sendTextWithSource(String msgStr, boolean noToast, ChatSendSourceModel sourceModel) {
    if (TextUtils.isEmpty(msgStr)) {
      return;
    }

    if (mLiveChatHelper != null) {
      ChatMsgEntity msgEntity = mLiveChatHelper.createTextMsg(msgStr);
      // noToast sends carry NO_TOAST_YES in ext1. ext2 is set only when a source model is given,
      // built from its sendSource and sendType.
      if(noToast){
        msgEntity.setExt1(RtcLiveImHelper.NO_TOAST_YES);
      }
      if(sourceModel != null){
        msgEntity.setExt2(ChatSendSourceModel.getSourceModel(sourceModel.sendSource,sourceModel.sendType));
      }

      mLiveChatHelper.sendMsg(msgEntity);
    }
  }

  public void sendTextWithSourceKey(String msgStr, boolean noToast,String sourceModel) {
    if (TextUtils.isEmpty(msgStr)) {
      return;
    }

    if (mLiveChatHelper != null) {
      ChatMsgEntity msgEntity = mLiveChatHelper.createTextMsg(msgStr);
      if(noToast){
        msgEntity.setExt1(RtcLiveImHelper.NO_TOAST_YES);
      }
      // Unlike the other send methods, this one always sets ext2, from the key passed in.
      msgEntity.setExt2(ChatSendSourceModel.getSourceModel(sourceModel));
      mLiveChatHelper.sendMsg(msgEntity);
    }
  }
}
