/*
 * Records a sell-page click raised from a Fragment. It carries no scene parameters, only the
 * host's hashCode, its class name and a fixed event id.
 */
package com.oblalor.android.statistic.track.sell_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class CarValuationClickTrack extends BaseStatisticTrack {

    public CarValuationClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1213230007000003";
    }
}
