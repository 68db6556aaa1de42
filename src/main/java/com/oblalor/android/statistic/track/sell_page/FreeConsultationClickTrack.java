/*
 * Sell-page click from a Fragment that adds no scene data. Everything the event carries comes from
 * the super constructor arguments and the constant returned by getEventId.
 */
package com.oblalor.android.statistic.track.sell_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class FreeConsultationClickTrack extends BaseStatisticTrack {

    public FreeConsultationClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1213230007000002";
    }
}
