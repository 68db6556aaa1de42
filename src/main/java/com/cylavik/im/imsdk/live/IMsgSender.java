package com.cylavik.im.imsdk.live;

/**
 * IM对外接口
 */
public interface IMsgSender {

    /**
     * 发送消息
     * @param content 发送消息内容
     * @param contentType 发送消息类型
     */
    void sendInputMsg(String content, int contentType);
}
