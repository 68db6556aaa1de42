/*
 * Reports how sending one message ended: the sent entity, or a code and text.
 */
package com.cylavik.im.livechat.callback;

import com.cylavik.im.model.entity.ChatMsgEntity;

public interface GZSendMsgCallBack {
    /**
     * 发送消息成功回调
     */
    void sendMsgSuccess(ChatMsgEntity msg);

    /**
     * 发送消息失败回调
     */
    void sendMsgFail(int retcode, String errorMsg);

}
