/*
 * Records a click tagged as a detail page and keyed by the calling activity, with a fixed event ID
 * and no parameters.
 */
package com.oblalor.android.statistic.track.compare;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class CompareListClickTrack extends BaseStatisticTrack {

    public CompareListClickTrack(Activity activity) {
        // Uses the detail page type, as AddCompareClickTrack does, rather than the compare list
        // type used by most tracks here.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1212330721000002";
    }
}
