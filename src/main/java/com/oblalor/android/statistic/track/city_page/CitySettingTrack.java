package com.oblalor.android.statistic.track.city_page;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 城市设置埋点
 */
public class CitySettingTrack extends BaseStatisticTrack {
    /**
     * No page object is involved here. Zero and an empty name are passed in place of a hash code
     * and class name, and the caller chooses the type and page.
     */
    public CitySettingTrack(StatisticTrack.StatisticTrackType type, StatisticTrack.IPageType pageType) {
        super(type, pageType, 0, "");
    }

    /**
     * The same track for the older app's pages, whose type and page come from
     * com.cylavik.statistic.StatisticTrack: the type is matched by name and the page keeps its
     * page type string.
     */
    public CitySettingTrack(com.cylavik.statistic.StatisticTrack.StatisticTrackType type,
                            com.cylavik.statistic.StatisticTrack.IPageType pageType) {
        this(StatisticTrack.StatisticTrackType.valueOf(type.name()),
                pageType == null ? null : (StatisticTrack.IPageType) pageType::getPageType);
    }

    @Override
    public String getEventId() {
        return "901545647207";
    }

    /**
     * Stored under "action" with no check. Returns this so the call can be chained.
     */
    public CitySettingTrack setAction(String action) {
        putParams("action", action);
        return this;
    }
}
