/*
 * Receives the control messages that PlaybackHelper gets from the live chat.
 */
package com.cylavik.liveroom.spicture;

import com.cylavik.im.model.entity.ChatMsgEntity;

public interface PlaybackMsgCallback {

    void onControlMessage(ChatMsgEntity msgEntity);

}
