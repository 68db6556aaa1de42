/*
 * Receives incoming chat message entities through one callback method.
 */
package com.cylavik.im.livechat.callback;

import com.cylavik.im.model.entity.ChatMsgEntity;

public interface GZRtcMsgCallBack {
    void receiveMsg(ChatMsgEntity chatMessage);

}
