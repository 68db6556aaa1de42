package com.cylavik.im.imsdk.callback.live;

import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.List;

/**
 * 发送和接收消息的Callback
 */
public interface GZMsgCallBack {

    /**
     * Uses com.cylavik.im.model.entity.ChatMsgEntity, which is not the greenEntity type used
     * elsewhere. Send results and received messages share this single listener.
     */
    void sendMsgSuccess(ChatMsgEntity chatMsgEntity);

    void sendMsgFail(int errorCode, String errorMsg);

    void receiveOneMsg(ChatMsgEntity chatMsgEntity);

    /**
     * Batch delivery, kept apart from receiveOneMsg; control messages come through receiveCtrlMsg
     * instead.
     */
    public void receiveMsgList(List<ChatMsgEntity> list);

    public void receiveCtrlMsg(ChatMsgEntity chatMsgEntity);

}
