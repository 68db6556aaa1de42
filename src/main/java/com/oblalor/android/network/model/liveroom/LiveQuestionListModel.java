/*
 * Holds live-room questions, the trigger times for moving to the next one, a switch interval and a
 * bubble image URL.
 */
package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播问题
 */
public class LiveQuestionListModel {

    /**
     *按时间切换问题  达到triggerTime切换下一个
     */
    @JSONField(name = "switchTime")
    public int switchTime;

    /**
     * triggerTimes has no default and stays null when its key is absent.
     */
    @JSONField(name = "triggerTimes")
    public List<Long> triggerTimes;

    /**
     * Starts as an empty list, so it is not null when the questions key is absent.
     */
    @JSONField(name = "questions")
    public List<String> questions = new ArrayList<>();

    /**
     * 棒女郎Gif
     */
    @JSONField(name = "bubbleUrl")
    public String bubbleUrl;


}
