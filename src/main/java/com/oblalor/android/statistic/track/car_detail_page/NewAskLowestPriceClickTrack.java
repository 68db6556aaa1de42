/*
 * Detail-page click track with no params. It passes the activity's hashCode and class name to
 * BaseStatisticTrack and reports a fixed event id.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class NewAskLowestPriceClickTrack extends BaseStatisticTrack {
    /**
     * 点击即时议价
     */
    public NewAskLowestPriceClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545646628";
    }
}
