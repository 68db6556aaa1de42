/*
 * Click event for the car-condition step on the SELL page. The activity's hashCode and class name
 * identify the page instance, and getEventId returns a fixed id.
 */
package com.oblalor.android.statistic.track.sellinfo_collect;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *
 * 构建车况的埋点跟踪
 */
public class CarConditionClickTrack extends BaseStatisticTrack {

    public CarConditionClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92801996";
    }
}
