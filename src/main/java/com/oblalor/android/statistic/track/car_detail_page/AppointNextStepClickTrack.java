/*
 * Builds a detail-page click event with a fixed event id and no parameters, keyed to the given
 * activity's hash code and class name.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 车源详情页 预约看车流程, 下一步点击
 */

public class AppointNextStepClickTrack extends BaseStatisticTrack {
    /**
     * The activity must not be null, since both its hash and its class are read here.
     */
    public AppointNextStepClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92519031";
    }
}
