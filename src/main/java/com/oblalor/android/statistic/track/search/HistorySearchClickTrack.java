/*
 * Defines a click event on the SEARCH page that records a history keyword and its location as
 * string parameters, tied to the calling activity.
 */
package com.oblalor.android.statistic.track.search;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class HistorySearchClickTrack extends BaseStatisticTrack {
    public HistorySearchClickTrack(Activity activity, int location, String keyword) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SEARCH, activity.hashCode(), activity.getClass().getName());
        // The int location is stored as text, for example 1 becomes "1"; the keyword is stored as
        // passed.
        putParams("location", String.valueOf(location));
        putParams("keyword", keyword);
    }

    @Override
    public String getEventId() {
        return "02558026";
    }
}
