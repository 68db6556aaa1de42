/*
 * Mutable holder for a viewer's mic state in a live room: the applied room, waiting flag and
 * times, the mic queue, mute flag, talking text and connection flags.
 */
package com.torsavex.cylavik.bl.content.rtc.room.model;

import com.torsavex.cylavik.bl.content.rtc.model.LiveVoiceItemModel;

import java.util.List;

/**
 * 直播间麦上消息模型
 */
public class LiveMicModel {
    public String mApplyRoomId;

    //是否在等待上麦
    public boolean isMicWaiting;

    public int waitTime;
    //最大等待时间
    public int waitTimeMax = 15;

    //麦序列表
    public List<LiveVoiceItemModel> voiceInfoList;

    //是否正在展示麦序列表
    public boolean showVoiceInfo = true;
    //是否静音
    public boolean isMute;
    //连麦人说话提示文案
    public String talkingInfo;

    public boolean mMicConnected;

    public boolean isUpMic;
}
