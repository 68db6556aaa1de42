/*
 * Records a click on the compare detail page, keyed by the given context, with a fixed event ID
 * and no parameters.
 */
package com.oblalor.android.statistic.track.compare;

import android.content.Context;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class ConfigClickTrack extends BaseStatisticTrack {

    public ConfigClickTrack(Context context) {
        // The context can be of any kind; its hash code and class name are passed along unchanged.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_DETAIL, context.hashCode(), context.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1212330721000027";
    }
}
