/*
 * Builds a sell-page click record for submitting an appraiser comment, identified by the
 * activity's hashCode and class name, with an optional car id.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 鉴定师评价提交点击
 */
public class AppraiserCommentSubmitClickTrack extends BaseStatisticTrack {
    public AppraiserCommentSubmitClickTrack(Activity activityClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activityClass.hashCode(), activityClass.getClass().getName());
    }

    /**
     * Stores the car id under "carid" and returns this, so it chains after the constructor in the
     * same way as the other appraiser comment records.
     */
    public AppraiserCommentSubmitClickTrack setCarId(String carId) {
        putParams("carid", carId);
        return this;
    }

    @Override
    public String getEventId() {
        return "1213230003000011";
    }
}
