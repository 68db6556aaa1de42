/*
 * Sends text from the chat panel, tagged with a numeric type.
 */
package com.cylavik.im.livechat.chat;

public interface IMsgSender {
    void sendInputMsg(String content, int type);//发送不同类型的消息 type决定了消息体里面的内容被转换成msg的类型
}
