/*
 * Builds a sell-page click record for cancelling a price change. The constructor passes CLICK,
 * PageType.SELL and the activity's hashCode and class name to the base class, and no parameters
 * are added.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 调价取消
 */
public class ReducePriceCancelClickTrack extends BaseStatisticTrack {
    public ReducePriceCancelClickTrack(Activity viewActivityClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, viewActivityClass.hashCode(), viewActivityClass.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1213230004000002";
    }
}
