/*
 * Sends a MONITOR event for the index page with a fixed event id and the given state as the
 * "state" param. No page object is involved, so the page id is 0 and the page name is null.
 */
package com.oblalor.android.statistic.track.loaction;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class FirstLocationFailTrack extends BaseStatisticTrack {

    public FirstLocationFailTrack(int state) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.INDEX, 0, null);
        // Concatenating with "" turns the int into text, for example 2 becomes "2".
        putParams("state", "" + state);
    }

    @Override
    public String getEventId() {
        return "92141670";
    }
}
