/*
 * Describes a CLICK statistics event on the MAP_NAV page: the constructor passes the activity's
 * hash code and class name to the base track, and getEventId returns a fixed id.
 */
package com.oblalor.android.statistic.track.map_navigation_behavior;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class MapNavClickTrack extends BaseStatisticTrack {
    public MapNavClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MAP_NAV, activity.hashCode(), activity.getClass()
                .getName());
    }

    @Override
    public String getEventId() {
        return "92709119";
    }

}
