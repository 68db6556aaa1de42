package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 直播间在线用户人数
 *
 */

public class RtcOnlineUserNumModel implements Serializable {

    //在线用户人数
    @JSONField(name = "clientUserNum")
    public String clientUserNum;

    //在线销售人数
    @JSONField(name = "salesUserNum")
    public String sellerUserNum;

    //聊天评论框默认文字
    @JSONField(name = "hotSceneMoods")
    public String hotSceneMoods;

}
