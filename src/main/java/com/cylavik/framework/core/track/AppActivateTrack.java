/*
 * Statistics track of the ACTIVATE type with no page type, a zero page hash and no page path; it
 * reports no event id.
 */
package com.cylavik.framework.core.track;

import com.torsavex.awesome.growing.StatisticTrack;

public class AppActivateTrack extends BaseStatisticTrack {


    public AppActivateTrack() {
        super(StatisticTrack.StatisticTrackType.ACTIVATE, null, 0, null);
    }

    @Override
    public String getEventId() {
        return null;
    }
}
