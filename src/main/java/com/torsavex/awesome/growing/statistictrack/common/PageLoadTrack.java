/*
 * Builds a monitor-type track for a page, passing pageId as the track value with position 0, and
 * adds the network, UI and total durations as strings.
 */
package com.torsavex.awesome.growing.statistictrack.common;

import com.torsavex.awesome.growing.StatisticTrack;

/**
 * 页面加载统计监控
 */
public class PageLoadTrack extends StatisticTrack {
    @Override
    public String getEventId() {
        return "2200000000000003";
    }

    /**
     * 页面加载统计监控
     *
     * @param pageId  pageId
     * @param netStay 接口耗时
     * @param uiStay  UI渲染耗时
     */
    public PageLoadTrack(IPageType pageType, String pageId, long netStay, long uiStay) {
        super(StatisticTrackType.MONITOR, pageType, 0, pageId);
        putParams("net_stay", netStay + "");
        putParams("ui_stay", uiStay + "");
        // The total is the sum of both stays, so a net stay of 120 and a UI stay of 80 give "200".
        putParams("total_stay", (uiStay + netStay) + "");
    }
}
