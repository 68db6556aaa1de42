/*
 * Callback interface that receives a position when a message load finishes.
 */
package com.cylavik.im.livechat.msg;

public interface LoadMsgListener {
    void loadFinish(int defPostion);
}
