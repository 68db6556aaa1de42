/*
 * STARTUP-type track with a fixed event id that records the launch source as a decimal string
 * under "source"; StatisticUtil.trackAppStartup commits it.
 */
package com.oblalor.android.statistic.track.app;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

public class AppStartupTrack extends BaseStatisticTrack {

    /**
     * @param source 来源
     */
    public AppStartupTrack(int source) {
        super(StatisticTrack.StatisticTrackType.STARTUP, null, 0, null);
        putParams("source", String.valueOf(source));
    }

    @Override
    public String getEventId() {
        return "92039148";
    }
}
