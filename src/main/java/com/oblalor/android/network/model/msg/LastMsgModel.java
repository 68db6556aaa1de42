/*
 * Holds a group's last message title and its update time as a string. MsgItemModel.getLastTime
 * parses that time and multiplies it by 1000.
 */
package com.oblalor.android.network.model.msg;

import com.alibaba.fastjson.annotation.JSONField;

public class LastMsgModel {
    @JSONField(name = "title")
    public String content;

    @JSONField(name = "updatedTime")
    public String updateTime;
}
