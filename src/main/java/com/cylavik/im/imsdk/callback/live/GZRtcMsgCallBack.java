/*
 * Receives one ChatMsgEntity from the model.entity package, not the greenEntity type.
 */
package com.cylavik.im.imsdk.callback.live;

import com.cylavik.im.model.entity.ChatMsgEntity;

/**
 * 媒体消息的CallBack，用接受消息的回调
 */
public interface GZRtcMsgCallBack {

    public void receiveMsg(ChatMsgEntity chatMsgEntity);

}
