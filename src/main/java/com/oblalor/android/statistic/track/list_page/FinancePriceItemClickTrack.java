/*
 * Records a list-page CLICK with the price as price_value. It matches FinancePriceBarClickTrack
 * except for the event id that getEventId returns.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class FinancePriceItemClickTrack extends BaseStatisticTrack {

    public FinancePriceItemClickTrack(Fragment fragment, String price) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
        putParams("price_value", price);
    }

    @Override
    public String getEventId() {
        return "901577076096";
    }
}
