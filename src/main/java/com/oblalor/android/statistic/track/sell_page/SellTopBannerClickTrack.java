/*
 * Sell-page click from a Fragment with no scene parameters. The constructor only forwards the
 * click type, the sell page type and the Fragment's hashCode and class name.
 */
package com.oblalor.android.statistic.track.sell_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class SellTopBannerClickTrack extends BaseStatisticTrack {

    public SellTopBannerClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "";
    }
}
