/*
 * Builds a MONITOR event for any page, keyed to a class rather than an instance, and returns a
 * null event id.
 */
package com.oblalor.android.statistic.track.common;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class CommonMonitorTrack extends BaseStatisticTrack {
    public CommonMonitorTrack(PageType pageType, Class<?> cls) {
        // The same class always yields the same hash here, whatever instance triggered the event.
        super(StatisticTrack.StatisticTrackType.MONITOR, pageType, cls.hashCode(), cls.getName());
    }

    @Override
    public String getEventId() {
        return null;
    }
}
