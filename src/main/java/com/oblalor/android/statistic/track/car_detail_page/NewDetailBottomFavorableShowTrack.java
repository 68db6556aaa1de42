/*
 * Detail-page SHOW track with no params. It passes the activity's hashCode and class name to
 * BaseStatisticTrack and reports a fixed event id.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class NewDetailBottomFavorableShowTrack extends BaseStatisticTrack {
    /**
     * 优惠曝光
     */
    public NewDetailBottomFavorableShowTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545646788";
    }
}
