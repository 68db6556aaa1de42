/*
 * Records a list-page CLICK that carries the price string as price_value, under a fixed event id.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class FinancePriceBarClickTrack extends BaseStatisticTrack {

    public FinancePriceBarClickTrack(Fragment fragment, String price) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
        // Stored as given, with no emptiness check.
        putParams("price_value", price);
    }

    @Override
    public String getEventId() {
        return "901577071057";
    }
}
