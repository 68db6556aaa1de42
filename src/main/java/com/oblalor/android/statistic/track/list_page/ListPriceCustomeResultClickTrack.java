/*
 * Records a list-page CLICK carrying price_index as given. It differs from
 * ListPriceResultClickTrack only in its event id.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class ListPriceCustomeResultClickTrack extends BaseStatisticTrack {
    public ListPriceCustomeResultClickTrack(Fragment fragment, String price_index) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
        putParams("price_index", price_index);
    }

    @Override
    public String getEventId() {
        return "1211230001000011";
    }
}
