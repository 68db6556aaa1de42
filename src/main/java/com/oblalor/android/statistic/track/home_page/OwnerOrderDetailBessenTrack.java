/*
 * Builds an exposure (BESEEN) event for the owner-order detail on the home page and records its
 * position, under the event id it shares with OwnerOrderDetailClickTrack.
 */
package com.oblalor.android.statistic.track.home_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @Description 首页车主订单详情bessen
 */
public class OwnerOrderDetailBessenTrack extends BaseStatisticTrack {

    public OwnerOrderDetailBessenTrack(Fragment fragment, int position) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
        putParams("position", String.valueOf(position));
    }

    @Override
    public String getEventId() {
        return "901545643490";
    }
}
