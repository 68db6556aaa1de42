/*
 * Collects the click, long-press, resend and share callbacks that a chat message list raises, each
 * for one ChatMsgEntity.
 */
package com.cylavik.im.dealersdk.listener;

import android.view.View;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public interface MessageListItemClickListener {
  
  /** 重发按钮点击事件 */
  public void onResendClick(ChatMsgEntity message);

  /**头像点击事件*/
  public void onUserAvatarClick(ChatMsgEntity message);

  /**头像长按事件*/
  public void onUserAvatarLongClick(ChatMsgEntity response);

  /** 长按事件 */
  public void onBubbleLongClick(ChatMsgEntity message);

  /**
   * Unlike the other callbacks here, this one returns a boolean result to its caller.
   */
  public boolean onBubbleClick(ChatMsgEntity message);

  /**
   * Also receives the View that was pressed, to use as an anchor, along with the message.
   */
  public void onTextLongPress(View anchor, ChatMsgEntity chatMsgEntity);

  void onShareMsgAndPhoneCall(ChatMsgEntity chatMsgEntity);
  
}
