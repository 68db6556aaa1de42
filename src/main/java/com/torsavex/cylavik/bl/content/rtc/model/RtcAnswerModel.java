package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * rtc 接单model
 */

public class RtcAnswerModel implements Serializable {

    //预约ID 必传
    @JSONField(name = "reserveId")
    public String reserveId;

    //直播间ID 必传
    @JSONField(name = "roomId")
    public String roomId;
}
