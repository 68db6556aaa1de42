/*
 * Builds a MONITOR event that takes no screen and records the failing URL as a parameter under a
 * fixed event id.
 */
package com.oblalor.android.statistic.track.openapi;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

public class OpenApiErrorTrack extends BaseStatisticTrack {

    public OpenApiErrorTrack(String url) {
        // No page type, zero id and an empty name, unlike the null name TokenCodeErrorTrack
        // passes.
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
        putParams("url", url);
    }

    @Override
    public String getEventId() {
        return "1299000000000002";
    }
}
