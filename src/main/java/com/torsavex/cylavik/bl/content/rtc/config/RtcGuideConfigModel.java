package com.torsavex.cylavik.bl.content.rtc.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 直播间入场引导文案
 */

public class RtcGuideConfigModel implements Serializable {

    /**
     * 总时长 大于该时间 底部文案闪烁
     */
    @JSONField(name = "bottomWaitTime")
    public int bottomWaitTime;
    /**
     * 底部文字
     */
    @JSONField(name = "bottomTitle")
    public String bottomTitle;

    /**
     * 弹框基础提醒标题
     */
    @JSONField(name = "baseTitle")
    public String baseTitle;

    /**
     * 弹框基础提醒 内容
     */
    @JSONField(name = "baseDesc")
    public String baseDesc;

    /**
     * 桌面访问 标题
     */
    @JSONField(name = "tableTitle")
    public String tableTitle;

    /**
     * 桌面访问 提醒
     */
    @JSONField(name = "tableDesc")
    public String tableDesc;

    /**
     * 静音时提醒
     */
    @JSONField(name = "voiceDesc")
    public String voiceDesc;

}
