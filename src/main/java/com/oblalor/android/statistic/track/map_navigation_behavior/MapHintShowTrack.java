/*
 * Describes a SHOW statistics event on the MAP_NAV page, tied to the given activity by its hash
 * code and class name, and reports a fixed event id.
 */
package com.oblalor.android.statistic.track.map_navigation_behavior;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class MapHintShowTrack extends BaseStatisticTrack {
    public MapHintShowTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.MAP_NAV, activity.hashCode(), activity.getClass()
                .getName());
    }

    @Override
    public String getEventId() {
        return "92337468";
    }
}
