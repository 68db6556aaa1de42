/*
 * A parameterless CLICK event on the SELL page, bound to the activity that builds it through
 * hashCode and class name. Only the fixed event id sets it apart from the other SELL page tracks.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class SellCarNoDataBtnClickTrack extends BaseStatisticTrack {
    public SellCarNoDataBtnClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "1213230001000003";
    }
}
