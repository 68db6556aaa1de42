/*
 * Groups the live room and exit page configurations, which fastjson fills from the "liveroom" and
 * "exit" keys.
 */
package com.torsavex.cylavik.bl.content.rtc.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 直播按需入参配置
 */
public class RtcConfigModel implements Serializable {

    @JSONField(name = "liveroom")
    public RtcRoomConfigModel roomConfigModel;

    @JSONField(name = "exit")
    public RtcExitConfigModel exitModel;

}
