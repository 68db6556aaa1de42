/*
 * MONITOR track tagged with the MONITOR page type and a page hash of -1, with no page path and no
 * event id.
 */
package com.cylavik.framework.core.track;

import com.torsavex.awesome.growing.StatisticTrack;

public class CommonMonitorTrack extends BaseStatisticTrack {

    public CommonMonitorTrack() {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.MONITOR, -1, null);
    }

    @Override
    public String getEventId() {
        return null;
    }
}
