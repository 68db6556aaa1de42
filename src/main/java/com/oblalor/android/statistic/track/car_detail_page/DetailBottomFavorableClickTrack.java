/*
 * Detail-page click track with no params. It passes the activity's hashCode and class name to the
 * base, and it uses the same event id as DetailBottomFavorableShowTrack.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class DetailBottomFavorableClickTrack extends BaseStatisticTrack {
    /**
     * 优惠点击
     */
    public DetailBottomFavorableClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92828146";
    }
}
