/*
 * Activity-based sell-page click that sets no scene parameters. Its identity comes from the host's
 * hashCode and class name, and its event id is a constant string.
 */
package com.oblalor.android.statistic.track.sellinfo_collect;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class CardInSellInfoClickTrack extends BaseStatisticTrack{

    public CardInSellInfoClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1213232111000002";
    }
}
