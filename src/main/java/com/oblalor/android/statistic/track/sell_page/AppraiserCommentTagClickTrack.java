/*
 * Builds a sell-page click record for picking a tag in an appraiser comment, identified by the
 * activity's hashCode and class name, with an optional car id.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 鉴定师评价，点击标签
 */
public class AppraiserCommentTagClickTrack extends BaseStatisticTrack {
    public AppraiserCommentTagClickTrack(Activity activityClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activityClass.hashCode(), activityClass.getClass().getName());
    }

    /**
     * Stores the car id under "carid" and returns this; the three appraiser comment records differ
     * only in their event id.
     */
    public AppraiserCommentTagClickTrack setCarId(String carId) {
        putParams("carid", carId);
        return this;
    }

    @Override
    public String getEventId() {
        return "1213230003000009";
    }
}
