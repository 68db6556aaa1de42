/*
 * Callbacks a live-room chat consumer implements: its room fragment, plus delivery of single
 * messages, message batches and send confirmations.
 */
package com.torsavex.cylavik.bl.content.rtc.im;

import androidx.fragment.app.Fragment;

import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.List;

/**
 * @desc: 直播间监听器
 */
public interface IRtcLiveImListener {
    Fragment getRoomFragment();
    void receiveOneMsg(ChatMsgEntity message);
    void receiveMsgList(List<ChatMsgEntity> message);
    void sendMsgSuccess(ChatMsgEntity message);
}
