/*
 * Records an add-to-compare click made inside the list, tagged as the compare list page and keyed
 * by the calling activity.
 */
package com.oblalor.android.statistic.track.compare;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 列表中加入对比埋点
 */
public class AddCompareInListClickTrack extends BaseStatisticTrack {

    public AddCompareInListClickTrack(Activity activity) {
        // No parameters are attached; the fixed event ID below marks this action.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1212330721000003";
    }
}
