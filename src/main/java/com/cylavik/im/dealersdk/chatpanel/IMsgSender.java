/*
 * Sends a text body with a type code, or a voice file with its duration.
 */
package com.cylavik.im.dealersdk.chatpanel;

public interface IMsgSender {
    void sendMsg(String msgBody, int type);
    void sendVoice(final String localPath, final int duration);
}
