/*
 * Records a click on the add-to-compare action, tagged as a detail page and keyed by the calling
 * activity.
 */
package com.oblalor.android.statistic.track.compare;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 点击加入对比埋点
 */
public class AddCompareClickTrack extends BaseStatisticTrack {

    public AddCompareClickTrack(Activity activity) {
        // The activity supplies the hash code and class name; a null activity throws.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1212330721000001";
    }
}
