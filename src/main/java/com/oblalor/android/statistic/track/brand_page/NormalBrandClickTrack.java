/*
 * Builds a city-page click event for a brand pick, keyed to the given Pop's hash code and class
 * name, with a fixed event id.
 */
package com.oblalor.android.statistic.track.brand_page;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 城市页品牌点击
 */
public class NormalBrandClickTrack extends BaseStatisticTrack {
    public NormalBrandClickTrack(Pop fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901577076102";
    }

    /**
     * Puts the brand under final_select_brand without checking it, and returns this so the call
     * can follow the constructor.
     */
    public NormalBrandClickTrack setFinalSelectBrand(String brand) {
        putParams("final_select_brand", brand);
        return this;
    }
}
