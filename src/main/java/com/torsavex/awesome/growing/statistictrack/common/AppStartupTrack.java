/*
 * Creates a startup-type track with no page context and records the given duration as the decimal
 * string param stay, so 1500 becomes "1500".
 */
package com.torsavex.awesome.growing.statistictrack.common;

import com.torsavex.awesome.growing.StatisticTrack;

/**
 * 应用启动统计事件
 */
public class AppStartupTrack extends StatisticTrack {
    @Override
    public String getEventId() {
        return "2200000000000006";
    }

    /**
     * 应用启动统计事件
     *
     * @param stayTime 启动停留时间
     */
    public AppStartupTrack(long stayTime) {
        super(StatisticTrackType.STARTUP, null, 0, null);
        putParams("stay", stayTime + "");
    }
}
