/*
 * Records a click on the add-car button in the already-compared cars area, tagged as the compare
 * list page.
 */
package com.oblalor.android.statistic.track.compare;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 已对比车辆中加入车辆按钮埋点
 */
public class AddCompareInListTopClickTrack extends BaseStatisticTrack {

    public AddCompareInListTopClickTrack(Activity activity) {
        // The track type, page type and event ID are fixed; only the activity differs between
        // instances.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1212330721000007";
    }
}
