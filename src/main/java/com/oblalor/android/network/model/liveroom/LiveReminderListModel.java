/*
 * Holds the reminder list from the lowercase reminderlist key as plain strings.
 */
package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 直播间预约列表，是一个群id列表
 */
public class LiveReminderListModel {
    @JSONField(name = "reminderlist")
    public List<String> mReminderlist;

}
