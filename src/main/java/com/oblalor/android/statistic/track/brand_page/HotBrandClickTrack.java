/*
 * Builds a city-page click event for a hot brand, keyed to the given Pop's hash code and class
 * name.
 */
package com.oblalor.android.statistic.track.brand_page;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 城市页热门品牌点击
 */
public class HotBrandClickTrack extends BaseStatisticTrack {
    public HotBrandClickTrack(Pop pop) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, pop.hashCode(), pop.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "0000000000000310";
    }

    /**
     * Stores the brand under hotband even when it is null or empty, and returns this so the call
     * can be chained.
     */
    public HotBrandClickTrack setHotBrand(String brand) {
        putParams("hotband", brand);
        return this;
    }
}
