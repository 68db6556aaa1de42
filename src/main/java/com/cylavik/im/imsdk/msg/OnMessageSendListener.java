package com.cylavik.im.imsdk.msg;

/**
 * 摘要 ：消息发送回调
 */
public interface OnMessageSendListener {

    /**
     * The message has been saved
     */
    void onMessageSaved();
}
