/*
 * Click track for the detail page. It passes the activity's hashCode and class name to
 * BaseStatisticTrack, adds no params, and reports a fixed event id.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class AskLowestPriceClickTrack extends BaseStatisticTrack {
    /**
     * 点击即时议价
     */
    public AskLowestPriceClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92635501";
    }
}
