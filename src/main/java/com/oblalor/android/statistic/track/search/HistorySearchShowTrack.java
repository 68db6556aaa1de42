/*
 * Defines an event on the SEARCH page, tied to the calling activity, carrying no parameters and
 * named by a fixed event id string.
 */
package com.oblalor.android.statistic.track.search;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class HistorySearchShowTrack extends BaseStatisticTrack {
    public HistorySearchShowTrack(Activity activity) {
        // The type passed here is CLICK, with the activity's hash code and class name.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SEARCH, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "02632819";
    }
}
