/*
 * A SHOW event, not a click, on the SELL page. It is bound to the given activity by hashCode and
 * class name and carries no parameters beyond the fixed event id.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class SellCarListShowTrack extends BaseStatisticTrack {
    public SellCarListShowTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "1213230001000002";
    }
}
