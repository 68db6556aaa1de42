package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 直播活动广告
 */
public class LiveActivityAdModel {

    /**
     * The list defaults to an immutable empty list, so it is never null before parsing. Adding to
     * it throws.
     */
    @JSONField(name = "list")
    public List<LiveActUnit> liveActivityAds = Collections.emptyList();

    /**
     * This is a static nested class, so instances hold no reference to an outer
     * LiveActivityAdModel.
     */
    public static class LiveActUnit implements Serializable {
        public String linkUrl;
        public String imgUrl;
        public int weight;
        public String activityId;
        public String activityTitle;
    }
}
