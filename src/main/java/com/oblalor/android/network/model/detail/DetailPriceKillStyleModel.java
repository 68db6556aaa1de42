/*
 * Maps a flash-sale price style: a title plus countdown data. That data holds the server's current
 * time, a finish text, and start and end entries, each with a numeric time and a label.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class DetailPriceKillStyleModel {
    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "countdown_info")
    public CountDownBean mCountDownBean;

    /**
     * Keeps current_time next to the start and end entries so both can be read from the same
     * response.
     */
    public static class CountDownBean {
        @JSONField(name = "current_time")
        public long mCurrentTime;

        @JSONField(name = "finish")
        public String mFinishDes;

        @JSONField(name = "start_info")
        public CountDownTime mStartTime;

        @JSONField(name = "end_info")
        public CountDownTime mEndTime;
    }

    public static class CountDownTime {
        //秒杀时间
        @JSONField(name = "time")
        public long duration;
        //描述
        @JSONField(name = "label")
        public String mTimeDes;
    }
}
