/*
 * Voice-connection list for a room plus a numeric flag; showVoiceInfo() is true only when that
 * flag is exactly 1.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class LiveVoiceInfoModel {

    @JSONField(name = "showVoiceInfo")
    public int showVoiceInfo;

    @JSONField(name = "voiceInfoList")
    public List<LiveVoiceItemModel> voiceInfoList;

    public boolean showVoiceInfo() {
        return showVoiceInfo == 1;
    }
}
