/*
 * Describes a PAGE_LOAD statistics event on the MAP_NAV page for the given activity. It overrides
 * no getEventId, so the id comes from the base track.
 */
package com.oblalor.android.statistic.track.map_navigation_behavior;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class MapShowTrack extends BaseStatisticTrack {
    public MapShowTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.PAGE_LOAD, PageType.MAP_NAV, activity.hashCode(), activity.getClass()
              .getName());
    }

}
