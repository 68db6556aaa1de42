/*
 * Records an add-to-compare click made from the all-cars tab, tagged as the compare list page.
 */
package com.oblalor.android.statistic.track.compare;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 客户从【所有车】tab加入对比埋点
 */
public class AddFromAllClickTrack extends BaseStatisticTrack {

    public AddFromAllClickTrack(Activity activity) {
        // Passes the activity's hash code and class name with CLICK; no parameters follow.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1212330721000012";
    }
}
