/*
 * Data for the top-left in-call display: the connected user's ids, nickname and avatar plus the
 * voice list, with showVoiceInfo() turning the int flag into a boolean.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 主播面板切到非连麦&&非主播个人资料面板时(主播，普通用户无连麦点击消息面板)
 *  左上角正在连麦展示逻辑
 *
 */

public class RtcCallingUserModel implements Serializable {

    @JSONField(name = "connId")
    public String connId;

    @JSONField(name = "showVoiceInfo")
    public int showVoiceInfo;

    @JSONField(name = "userNickname")
    public String userNickname;

    @JSONField(name = "userAvatar")
    public String userAvatar;

    @JSONField(name = "uid")
    public String uid;

    @JSONField(name = "voiceInfoList")
    public List<LiveVoiceItemModel> voiceInfoList;

    /**
     * True only for 1; an absent flag reads as 0 and gives false.
     */
    public boolean showVoiceInfo() {
        return showVoiceInfo == 1;
    }
}
