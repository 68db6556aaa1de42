/*
 * Reports a send outcome: the greenEntity ChatMsgEntity on success, or an error code and message.
 */
package com.cylavik.im.imsdk.callback;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * 发送消息的Callback
 */
public interface GZSendChatMsgCallBack {

    void sendMsgSuccess(ChatMsgEntity chatMsgEntity);

    void sendMsgFail(int errorCode, String errorMsg);

}
