/*
 * Callbacks through which RtcRoomManager reports room entry, local mic volume, IM messages, room
 * status results, stepping down from the mic and room closure.
 */
package com.torsavex.cylavik.bl.content.rtc.room;

import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.UserRoomInfoBean;

public interface RtcStatusListener {

    void onRoomEntered();

    void onVolumeChanged(int volume);

    void onMessage(ChatMsgEntity chatMsgEntity);

    void onRoomInfo(UserRoomInfoBean bean);

    void onDownMic();

    void onRoomClosed();
}
