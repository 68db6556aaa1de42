/*
 * Wraps one received chat message entity, keeping the reference passed to the constructor.
 */
package com.oblalor.android.data.event.im;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * 收到在线消息时通知
 */

public class ReceiveChatMsgEvent {
    public ChatMsgEntity chatMsg;

    public ReceiveChatMsgEvent(ChatMsgEntity chatMsgEntity) {
        this.chatMsg = chatMsgEntity;
    }
}
