/*
 * Builds a city-page click tracking event keyed to a Pop's hashCode and class name rather than a
 * fragment's, with the picked brand added through selectBrand.
 */
package com.cylavik.buy.track;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class NormalBrandClickTrack extends BaseStatisticTrack {

    public NormalBrandClickTrack(Pop pop) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, pop.hashCode(), pop.getClass().getName());
    }

    /**
     * Stores the name as "final_select_brand" and returns this, so the call can be chained right
     * after the constructor.
     */
    public NormalBrandClickTrack selectBrand(String name) {
        putParams("final_select_brand", name);
        return this;
    }

    @Override
    public String getEventId() {
        return "901577076102";
    }
}
