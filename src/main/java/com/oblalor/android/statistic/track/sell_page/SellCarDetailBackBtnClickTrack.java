/*
 * Defines a CLICK statistic event on the SELL page with no extra parameters. Each instance is tied
 * to the activity passed in through that activity's hashCode and class name.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class SellCarDetailBackBtnClickTrack extends BaseStatisticTrack {
    public SellCarDetailBackBtnClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "1213230002000000";
    }
}
