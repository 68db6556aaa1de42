/*
 * Holds purchase time slots read by fastjson: a title, tip and task id, then a list of days, each
 * with its own slots and an optional bubble text.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BuyCarCouponTimeModel {

    @JSONField(name = "title")
    public String mTitle;

    //抢购提示语
    @JSONField(name = "tip")
    public String mTipDes;

    //天数列表
    @JSONField(name = "time_period")
    public List<DayPeriod> mDayPeriod;

    //抢购按钮埋点
    @JSONField(name = "task_id")
    public int mTaskId;

    /**
     * One day; its label and slots come from the name and list keys.
     */
    public static class DayPeriod {
        //天数
        @JSONField(name = "name")
        public String mName;

        //时间段列表
        @JSONField(name = "list")
        public List<TimePeriod> mTimePeriods;

        @JSONField(name = "bubble")
        public Bubble mBubble;

    }

    public static class TimePeriod {
        /**
         * Inside a slot, time_period is a single string, while at the top level the same key holds
         * the list of days.
         */
        @JSONField(name = "time_period")
        public String mTimePeriod;

        @JSONField(name = "desc")
        public String mDesc;

        @JSONField(name = "status")
        public int mStatus;

        @JSONField(name = "value")
        public String mValue;
    }

    public static class Bubble {
        @JSONField(name = "text")
        public String mText;
    }
}
