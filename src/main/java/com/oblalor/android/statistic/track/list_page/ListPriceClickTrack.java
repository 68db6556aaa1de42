/*
 * Fixes the CLICK type, LIST page and event id for a price click, using the fragment's hashCode
 * and class name; it adds no parameters.
 */
package com.oblalor.android.statistic.track.list_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class ListPriceClickTrack extends BaseStatisticTrack {

    public ListPriceClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1211230001000005";
    }
}
