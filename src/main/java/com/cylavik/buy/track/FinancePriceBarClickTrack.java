/*
 * Builds a list page click event that carries one price_value parameter, given at construction,
 * and is keyed by the fragment's hash code and class name.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class FinancePriceBarClickTrack extends BaseStatisticTrack {

    public FinancePriceBarClickTrack(Fragment fragment, String priceValue) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(),
                fragment.getClass().getName());
        // priceValue is passed on unchanged, with no empty check.
        putParams("price_value", priceValue);
    }

    @Override
    public String getEventId() {
        return "901577071057";
    }
}
