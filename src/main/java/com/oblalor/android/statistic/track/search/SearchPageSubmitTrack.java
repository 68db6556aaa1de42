/*
 * Defines a SUBMIT event on the SEARCH page, tied to the calling activity; the caller adds the
 * searched text through addKeyword before the event is used.
 */
package com.oblalor.android.statistic.track.search;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class SearchPageSubmitTrack extends BaseStatisticTrack {
    public SearchPageSubmitTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SUBMIT, PageType.SEARCH, activity.hashCode(), activity.getClass().getName());

    }

    /**
     * Returns this, so a call reads new SearchPageSubmitTrack(activity).addKeyword(text).
     */
    public SearchPageSubmitTrack addKeyword(String text) {
        putParams("keyword", text);
        return this;
    }

    @Override
    public String getEventId() {
        return "0000000000000241";
    }
}
