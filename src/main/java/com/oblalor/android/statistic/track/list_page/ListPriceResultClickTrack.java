/*
 * Records a list-page CLICK with the chosen price_index string, which is passed to putParams
 * unchanged and unchecked.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class ListPriceResultClickTrack extends BaseStatisticTrack {
    public ListPriceResultClickTrack(Fragment fragment, String price_index) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
        putParams("price_index", price_index);
    }

    @Override
    public String getEventId() {
        return "1211230001000010";
    }
}
