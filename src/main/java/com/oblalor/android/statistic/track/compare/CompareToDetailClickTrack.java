/*
 * Records a click that opens car details after a comparison, tagged as the compare list page and
 * keyed by any Context.
 */
package com.oblalor.android.statistic.track.compare;

import android.content.Context;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车辆对比后进入车辆详情的点击（按钮）埋点
 */
public class CompareToDetailClickTrack extends BaseStatisticTrack {

    public CompareToDetailClickTrack(Context context) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, context.hashCode(), context.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Returns a fixed event ID; no parameters are attached.
        return "1212330721000006";
    }
}
