/*
 * Records a click on the compare detail page, keyed by the given context, with a fixed event ID
 * and no parameters.
 */
package com.oblalor.android.statistic.track.compare;

import android.content.Context;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class HideItemClickTrack extends BaseStatisticTrack {

    public HideItemClickTrack(Context context) {
        // Tagged with the compare detail page type, like the other context-keyed tracks for that
        // page.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_DETAIL, context.hashCode(), context.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1212330721000024";
    }
}
