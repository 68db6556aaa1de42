package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间气泡提示实体类
 */
public class LiveQuestionListModel {
    // 气泡提示的标题
    @JSONField(name = "questions")
    public List<String> questions = new ArrayList<String>();
    // 气泡展示规则，提示存在的时长
    @JSONField(name = "switchTime")
    public int switchTime;
    // 气泡提示展示触发时间
    @JSONField(name = "triggerTimes")
    public List<Long> triggerTimes;
    // 气泡图
    @JSONField(name = "bubbleUrl")
    public String bubbleUrl;
}
