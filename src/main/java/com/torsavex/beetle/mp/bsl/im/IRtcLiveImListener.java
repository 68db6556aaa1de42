/*
 * Receives chat-room messages from RtcLiveImHelper, which posts each call through
 * ThreadManager.runOnUi.
 */
package com.torsavex.beetle.mp.bsl.im;

import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.List;

public interface IRtcLiveImListener {
    void receiveMsgList(List<ChatMsgEntity> chatMsgEntityList);

    void receiveOneMsg(ChatMsgEntity chatMsgEntity);

    void sendMsgSuccess(ChatMsgEntity chatMsgEntity);
}
