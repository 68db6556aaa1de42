/*
 * Builds a sell-page click record for the undecided car choice on the new car booking screen,
 * tagged with the activity's hashCode and class name and no parameters.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 新车预约界面没想好买什么车点击
 */
public class NoBuyCarClickTrack extends BaseStatisticTrack {
    public NoBuyCarClickTrack(Activity activityClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activityClass.hashCode(), activityClass.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1213230006000002";
    }
}
