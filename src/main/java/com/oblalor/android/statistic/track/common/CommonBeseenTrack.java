/*
 * Builds a BESEEN event for any page, keyed to a class rather than an instance, with a null event
 * id.
 */
package com.oblalor.android.statistic.track.common;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class CommonBeseenTrack extends BaseStatisticTrack {
    public CommonBeseenTrack(PageType pageType, Class<?> cls) {
        // Uses the Class object's hash, so every event built for the same class carries the same
        // key within a run.
        super(StatisticTrack.StatisticTrackType.BESEEN, pageType, cls.hashCode(), cls.getName());
    }

    @Override
    public String getEventId() {
        return null;
    }
}
