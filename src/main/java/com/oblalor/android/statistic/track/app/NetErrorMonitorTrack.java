/*
 * MONITOR track for a failed network call, recording the API, the numeric code as a string and the
 * error message, each put as given without checks.
 */
package com.oblalor.android.statistic.track.app;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 网络错误追踪
 */
public class NetErrorMonitorTrack extends BaseStatisticTrack {

    public NetErrorMonitorTrack(String api, int code, String error) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, null);
        putParams("api", api);
        putParams("code", String.valueOf(code));
        putParams("msg", error);
    }

    @Override
    public String getEventId() {
        return "2200120000000001";
    }
}
