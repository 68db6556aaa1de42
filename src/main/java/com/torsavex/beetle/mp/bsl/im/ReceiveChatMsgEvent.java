package com.torsavex.beetle.mp.bsl.im;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * Holds the greenEntity ChatMsgEntity, a different type from
 * com.cylavik.im.model.entity.ChatMsgEntity used elsewhere.
 */
public class ReceiveChatMsgEvent {

    public ChatMsgEntity mChatMsgEntity;

    public ReceiveChatMsgEvent(ChatMsgEntity entity) {
        this.mChatMsgEntity = entity;
    }
}
