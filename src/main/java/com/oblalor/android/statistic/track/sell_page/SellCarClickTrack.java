/*
 * Sell-page click from a Fragment that stores the given phone string under key "tel_400" and
 * reports a fixed event id.
 */
package com.oblalor.android.statistic.track.sell_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class SellCarClickTrack extends BaseStatisticTrack {

    public SellCarClickTrack(Fragment fragment, String tel) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, fragment.hashCode(), fragment.getClass().getName());
        // The value is passed through as given, with no formatting or checking done here.
        putSenceParams("tel_400", tel);
    }

    @Override
    public String getEventId() {
        return "0570000000000232";
    }
}
