package com.torsavex.cylavik.bl.content.rtc.im;

import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.List;

/**
 * @desc: 直播间监听器
 */
public interface IRtcLiveImListener {
    /**
     * Used to check isAdded() before a send-failure toast is shown.
     */
    BaseRoomFragment getRoomFragment();
    void receiveOneMsg(ChatMsgEntity message);
    void receiveMsgList(List<ChatMsgEntity> message);
    void sendMsgSuccess(ChatMsgEntity message);
}
