/*
 * Holds a message's text and its update time, which MsgItemModel.getLastTime parses as seconds.
 */
package com.cylavik.message.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 消息盒子最后一条消息
 */
public class LastMsgModel {

    @JSONField(name = "title")
    public String content;

    @JSONField(name = "updatedTime")
    public String updateTime;

}
