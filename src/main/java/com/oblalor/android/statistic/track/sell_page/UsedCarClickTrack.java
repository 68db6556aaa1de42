/*
 * A parameterless CLICK event on the SELL page, tied to the calling activity through its hashCode
 * and class name. It is distinguished only by the constant it returns from getEventId.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class UsedCarClickTrack extends BaseStatisticTrack {
    public UsedCarClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "1213230006000001";
    }
}
