/*
 * Builds a monitor-type track for one H5 page load, carrying the page url, and the load time as a
 * decimal string under stay.
 */
package com.torsavex.awesome.growing.statistictrack.common;

import com.torsavex.awesome.growing.StatisticTrack;

/**
 * H5页面加载耗时监控
 */
public class H5CostPageLoadTrack extends StatisticTrack {
    @Override
    public String getEventId() {
        return "2200000000000004";
    }

    /**
     * @param url  页面地址
     * @param stay 页面加载耗时（毫秒）
     */
    public H5CostPageLoadTrack(String url, long stay) {
        super(StatisticTrackType.MONITOR, null, 0, null);
        putParams("url", url);
        putParams("stay", String.valueOf(stay));
    }
}
