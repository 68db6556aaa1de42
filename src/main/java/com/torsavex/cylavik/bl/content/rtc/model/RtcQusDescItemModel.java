package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 直播间反馈问题配置文件
 *
 */

public class RtcQusDescItemModel {

    //问题配置文件标题
    @JSONField(name = "title")
    public String title;

    //问题配置文件描述
    @JSONField(name = "desc")
    public String desc;
}
