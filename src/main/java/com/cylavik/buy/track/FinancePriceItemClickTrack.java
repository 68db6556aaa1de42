/*
 * Builds a list page click event with a single price_value parameter set at construction; it has
 * the same shape as FinancePriceBarClickTrack but its own event id.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class FinancePriceItemClickTrack extends BaseStatisticTrack {

    public FinancePriceItemClickTrack(Fragment fragment, String priceValue) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(),
                fragment.getClass().getName());
        // priceValue is passed on unchanged, with no empty check.
        putParams("price_value", priceValue);
    }

    @Override
    public String getEventId() {
        return "901577076096";
    }
}
