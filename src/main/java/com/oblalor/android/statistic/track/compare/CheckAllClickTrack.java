/*
 * Records a click on the select-all button in the comparison list, keyed by the calling activity.
 */
package com.oblalor.android.statistic.track.compare;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车辆对比列表中全选按钮埋点
 */
public class CheckAllClickTrack extends BaseStatisticTrack {

    public CheckAllClickTrack(Activity activity) {
        // Carries no parameters; the event ID below is its only distinct value.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1212330721000009";
    }
}
