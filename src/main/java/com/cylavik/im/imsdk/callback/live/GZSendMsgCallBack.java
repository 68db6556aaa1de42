/*
 * Send-result callback using the model.entity ChatMsgEntity rather than the greenEntity one.
 */
package com.cylavik.im.imsdk.callback.live;

import com.cylavik.im.model.entity.ChatMsgEntity;

/**
 * 发送消息的Callback
 */
public interface GZSendMsgCallBack {

    void sendMsgSuccess(ChatMsgEntity chatMsgEntity);

    void sendMsgFail(int errorCode, String errorMsg);

}
