/*
 * Fragment-based sell-page click event with no extra parameters. The host is identified by its
 * hashCode and class name, and getEventId returns a constant.
 */
package com.oblalor.android.statistic.track.sell_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class DealPriceClickTrack extends BaseStatisticTrack {

    public DealPriceClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92727561";
    }
}
