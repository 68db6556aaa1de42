/*
 * Receives chat message events: whether a send worked, with the sent entity or a code and text,
 * plus incoming single messages, message lists and control messages.
 */
package com.cylavik.im.livechat.callback;

import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.List;

public interface GZMsgCallBack {
    /**
     * 发送消息成功回调
     */
    void sendMsgSuccess(ChatMsgEntity msg);

    /**
     * 发送消息失败回调
     */
    void sendMsgFail(int retcode, String errorMsg);

    /**
     * 收到单条消息
     */
    void receiveOneMsg(ChatMsgEntity chatMessage);

    /**
     * 收到消息列表
     */
    void receiveMsgList(List<ChatMsgEntity> chatMessageList);

    /**
     * 收到系统消息
     */
    void receiveCtrlMsg(ChatMsgEntity chatMessage);

}
