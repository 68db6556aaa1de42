/*
 * Event object that carries one received ChatMsgEntity in a public field.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.event;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public class ReceiveChatMsgEvent {
    public ChatMsgEntity chatMsg;

    public ReceiveChatMsgEvent(ChatMsgEntity chatMsg) {
        this.chatMsg = chatMsg;
    }
}
