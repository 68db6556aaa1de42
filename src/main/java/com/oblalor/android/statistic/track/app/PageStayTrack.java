/*
 * MONITOR track for time spent on a page, tied to the page type and name, storing the stay as a
 * decimal string in time_on_page plus an optional session id.
 */
package com.oblalor.android.statistic.track.app;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 页面停留时间统计
 */
public class PageStayTrack extends BaseStatisticTrack {

    public PageStayTrack(StatisticTrack.IPageType pageType, String pageName, long stay, String sessionId) {
        super(StatisticTrack.StatisticTrackType.MONITOR, pageType, 0, pageName);
        putParams("time_on_page", "" + stay);
        putParams("sessionId", sessionId);
    }

    public PageStayTrack(StatisticTrack.IPageType pageType, String pageName, long stay) {
        // The three-argument form passes a null session id.
        this(pageType, pageName, stay, null);
    }

    @Override
    public String getEventId() {
        return "2200000000000004";
    }
}
