/*
 * Builds a sell-page click record for the budget evaluation option, tagged with the activity's
 * hashCode and class name. No parameters are added, so the event id alone distinguishes it.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 实惠评估点击
 */
public class SaleReviewConEva1ClickTrack extends BaseStatisticTrack {
    public SaleReviewConEva1ClickTrack(Activity viewActivityClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, viewActivityClass.hashCode(), viewActivityClass.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1213230005000000";
    }
}
