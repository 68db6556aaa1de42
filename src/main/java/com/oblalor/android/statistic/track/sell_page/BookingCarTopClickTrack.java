/*
 * Records a sell-page click raised from a Fragment. The given telephone string is attached
 * unchanged as a scene parameter, and a fixed event id is reported.
 */
package com.oblalor.android.statistic.track.sell_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class BookingCarTopClickTrack extends BaseStatisticTrack {

    public BookingCarTopClickTrack(Fragment fragment, String telephone) {
        // The Fragment supplies both identifiers, and a null fragment throws NullPointerException
        // when its hashCode is read.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, fragment.hashCode(), fragment.getClass().getName());
        putSenceParams("telephone", telephone);
    }

    @Override
    public String getEventId() {
        return "1213230007000001";
    }
}
