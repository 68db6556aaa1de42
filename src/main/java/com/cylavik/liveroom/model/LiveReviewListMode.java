/*
 * Maps the replay car list from JSON. Each entry ties a car clue id to a highlight start and end
 * and to that car's total duration.
 */
package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 直播回看不同的车辆对应的直播回看 clueId
 */

public class LiveReviewListMode {
    @JSONField(name = "carList")
    public List<LiveReviewCarMode> mLiveReviewCars;

    /**
     * Being a non-static inner class, each instance needs an enclosing LiveReviewListMode.
     */
    public class LiveReviewCarMode {
        // 车辆 id
        @JSONField(name = "clueId")
        public long mClueId;
        // 高亮起始时间
        @JSONField(name = "start")
        public long mStart;
        // 高亮结束时间
        @JSONField(name = "end")
        public long mEnd;
        // 当前车辆总时长
        @JSONField(name = "duration")
        public long mDuration;
    }
}
