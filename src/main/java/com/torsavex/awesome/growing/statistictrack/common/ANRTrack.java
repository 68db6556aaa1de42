/*
 * Wraps a stack trace in a monitor-type track with a fixed event id and no page type, position or
 * track value.
 */
package com.torsavex.awesome.growing.statistictrack.common;

import com.torsavex.awesome.growing.StatisticTrack;

/**
 * ANR统计监控事件
 */
public class ANRTrack extends StatisticTrack {
    @Override
    public String getEventId() {
        return "2200000000000007";
    }

    /**
     * ANR统计监控事件
     */
    public ANRTrack(String stack_trace) {
        super(StatisticTrackType.MONITOR, null, 0, null);
        putParams("stack_trace", stack_trace);
    }
}
