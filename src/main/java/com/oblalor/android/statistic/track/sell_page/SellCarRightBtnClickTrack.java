/*
 * A parameterless CLICK event on the SELL page for the given activity, passing its hashCode and
 * class name to the base track. The class adds nothing beyond its own event id.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class SellCarRightBtnClickTrack extends BaseStatisticTrack {
    public SellCarRightBtnClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "1213230001000001";
    }
}
