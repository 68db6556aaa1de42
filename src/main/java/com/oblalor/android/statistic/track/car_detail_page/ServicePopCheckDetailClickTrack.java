/*
 * Defines a parameterless detail-page click event hosted by an Activity that reports a constant
 * event id.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 放心购弹出页查看检测报告埋点
 */
public class ServicePopCheckDetailClickTrack extends BaseStatisticTrack {
    public ServicePopCheckDetailClickTrack(Activity activity) {
        // The host is identified by the activity's hashCode and its fully qualified runtime class
        // name.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "";
    }
}
