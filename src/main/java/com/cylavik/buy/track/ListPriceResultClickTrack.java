/*
 * Builds a list page click event with a single price_index parameter set at construction, keyed by
 * the fragment's hash code and class name.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class ListPriceResultClickTrack extends BaseStatisticTrack {

    public ListPriceResultClickTrack(Fragment fragment, String priceIndex) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(),
                fragment.getClass().getName());
        // priceIndex is passed on unchanged, with no empty check.
        putParams("price_index", priceIndex);
    }

    @Override
    public String getEventId() {
        return "1211230001000010";
    }
}
