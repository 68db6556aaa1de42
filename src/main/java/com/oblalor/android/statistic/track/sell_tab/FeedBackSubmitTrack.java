/*
 * Submission event, typed SUBMIT rather than CLICK, for the MY page. It takes the Activity and a
 * phone string and stores the phone string under key "phone".
 */
package com.oblalor.android.statistic.track.sell_tab;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 意见反馈提交
 */
public class FeedBackSubmitTrack extends BaseStatisticTrack{
    public FeedBackSubmitTrack(Activity activity, String phone) {
        super(StatisticTrack.StatisticTrackType.SUBMIT, PageType.MY, activity.hashCode(), activity.getClass().getName());
        // The phone value is forwarded exactly as received, with no trimming or validation in this
        // class.
        putSenceParams("phone", phone);
    }
    @Override
    public String getEventId() {
        return "02045624";
    }
}
