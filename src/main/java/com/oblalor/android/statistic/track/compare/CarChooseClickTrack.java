/*
 * Records a click on the plus add-car control, tagged as the compare list page and keyed by the
 * given context.
 */
package com.oblalor.android.statistic.track.compare;

import android.content.Context;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * + 添加车辆埋点
 */
public class CarChooseClickTrack extends BaseStatisticTrack {

    public CarChooseClickTrack(Context context) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, context.hashCode(), context.getClass().getName());
    }

    @Override
    public String getEventId() {
        // A fixed event ID is returned unchanged on every call.
        return "1212330721000005";
    }
}
