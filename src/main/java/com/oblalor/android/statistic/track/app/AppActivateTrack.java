/*
 * ACTIVATE-type track with no page, params or event id, committed by
 * StatisticUtil.trackAppActivate to report user activation.
 */
package com.oblalor.android.statistic.track.app;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * App激活埋点
 */
public class AppActivateTrack extends BaseStatisticTrack {

    public AppActivateTrack() {
        super(StatisticTrack.StatisticTrackType.ACTIVATE, null, 0, null);
    }

    @Override
    public String getEventId() {
        return null;
    }
}
