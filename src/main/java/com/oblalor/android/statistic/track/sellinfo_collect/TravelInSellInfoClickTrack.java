/*
 * Sell-page click from an Activity that adds no scene data. Everything recorded comes from the
 * super constructor arguments and the constant returned by getEventId.
 */
package com.oblalor.android.statistic.track.sellinfo_collect;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 选择年限行驶里程
 */

public class TravelInSellInfoClickTrack extends BaseStatisticTrack{
    public TravelInSellInfoClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1213232111000003";
    }
}
