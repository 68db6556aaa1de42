/*
 * Holds the cars shown during a replay, each with a clue id, start and end markers and a duration,
 * all read as longs.
 */
package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 直播间录播上车model
 */
public class LiveReviewListMode {


    /**
     * The element class is a non-static inner class, so every LiveReviewCarMode belongs to an
     * enclosing LiveReviewListMode instance.
     */
    @JSONField(name = "carList")
    public List<LiveReviewCarMode> mLiveReviewCars;


    /**
     * 上车详细数据，主要是记录游标
     */
    public class LiveReviewCarMode {

        /**
         * 游标的持续时间
         */
        @JSONField(name = "duration")
        public long mDuration;

        /**
         * clueId
         */
        @JSONField(name = "clueId")
        public long mClueId;

        /**
         * 开始游标
         */
        @JSONField(name = "start")
        public long mStart;

        /**
         * 结束游标
         */
        @JSONField(name = "end")
        public long mEnd;

    }


}
