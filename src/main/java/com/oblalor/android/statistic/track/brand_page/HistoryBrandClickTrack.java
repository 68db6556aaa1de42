/*
 * Builds a city-page click event with a fixed event id, keyed to the hash code and class name of
 * the given Pop. The caller then chains setHistoryBrand to attach the brand picked from history.
 */
package com.oblalor.android.statistic.track.brand_page;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 城市页历史选过品牌点击
 */
public class HistoryBrandClickTrack extends BaseStatisticTrack {
    public HistoryBrandClickTrack(Pop fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "0000000000000309";
    }

    /**
     * Stores the value under historyband with no empty check.
     */
    public HistoryBrandClickTrack setHistoryBrand(String history_brand) {
        putParams("historyband", history_brand);
        return this;
    }
}
