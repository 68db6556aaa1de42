package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 直播间预约列表实体类
 */
public class LiveReminderListModel {
    // groupid 列表
    @JSONField(name = "reminderlist")
    public List<String> mReminderlist;
}
