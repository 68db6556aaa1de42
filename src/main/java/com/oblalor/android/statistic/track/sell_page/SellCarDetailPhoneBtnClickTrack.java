/*
 * This has the same shape as the back-button track: a parameterless CLICK event on the SELL page,
 * tied to its activity by hashCode and class name. Only the returned event id differs.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class SellCarDetailPhoneBtnClickTrack extends BaseStatisticTrack {
    public SellCarDetailPhoneBtnClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "1213230002000001";
    }
}
