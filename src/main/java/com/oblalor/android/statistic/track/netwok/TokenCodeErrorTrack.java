/*
 * Builds a MONITOR event that takes no activity or fragment and records the API name and token as
 * string parameters under a fixed event id.
 */
package com.oblalor.android.statistic.track.netwok;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * token失效监控类
 */
public class TokenCodeErrorTrack extends BaseStatisticTrack {
    public TokenCodeErrorTrack(String apiname, String token) {
        // No page type, zero id and a null name, since there is no screen to tie this event to.
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, null);
        putParams("apiname", apiname);
        putParams("token", token);
    }

    @Override
    public String getEventId() {
        return "3623320176171410";
    }
}
