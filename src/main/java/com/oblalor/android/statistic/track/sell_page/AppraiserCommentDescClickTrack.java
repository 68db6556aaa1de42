/*
 * Builds a sell-page click record for the appraiser comment text input, identified by the
 * activity's hashCode and class name, with an optional car id.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 鉴定师评价输入文字
 */
public class AppraiserCommentDescClickTrack extends BaseStatisticTrack {
    public AppraiserCommentDescClickTrack(Activity activityClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activityClass.hashCode(), activityClass.getClass().getName());
    }

    /**
     * Stores the car id under "carid" and returns this, so the call can be chained directly after
     * the constructor.
     */
    public AppraiserCommentDescClickTrack setCarId(String carId) {
        putParams("carid", carId);
        return this;
    }

    @Override
    public String getEventId() {
        return "1213230003000010";
    }
}
