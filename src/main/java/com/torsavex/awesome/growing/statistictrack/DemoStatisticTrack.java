/*
 * Builds a click-type track for a caller's page type, position and track value, reports the fixed
 * event id "998", and adds a fixed eventid param plus the caller's custom string.
 */
package com.torsavex.awesome.growing.statistictrack;

import com.torsavex.awesome.growing.StatisticTrack;

/**
 * 示例添加的统计点击事件
 *
 */
public class DemoStatisticTrack extends StatisticTrack {
    @Override
    public String getEventId() {
        return "998";
    }

    /**
     * 示例统计点击事件
     * @param customParams 自定义参数
     */
    public DemoStatisticTrack(String customParams, IPageType pageType, int position, String eventTrackValue) {
        super(StatisticTrackType.CLICK, pageType, position, eventTrackValue);
        putParams("eventid", "123");
        putParams("custorm_params", customParams);
    }
}
