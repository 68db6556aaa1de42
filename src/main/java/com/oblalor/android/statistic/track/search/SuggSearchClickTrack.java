/*
 * Defines a click event on the SEARCH page that records the clicked keyword as a parameter, tied
 * to the calling activity.
 */
package com.oblalor.android.statistic.track.search;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class SuggSearchClickTrack extends BaseStatisticTrack {
    public SuggSearchClickTrack(Activity activity, String keyword) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SEARCH, activity.hashCode(), activity.getClass().getName());
        // The keyword is stored exactly as passed in.
        putParams("keyword", keyword);
    }

    @Override
    public String getEventId() {
        return "02752757";
    }
}
