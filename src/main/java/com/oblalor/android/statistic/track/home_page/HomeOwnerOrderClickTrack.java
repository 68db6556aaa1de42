/*
 * Builds a click event for the owner-order card on the home page and records its position as a
 * string, under the event id it shares with HomeOwnerOrderBessenTrack.
 */
package com.oblalor.android.statistic.track.home_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @Description 首页车主订单点击
 */
public class HomeOwnerOrderClickTrack extends BaseStatisticTrack {

    public HomeOwnerOrderClickTrack(Fragment fragment, int position) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
        putParams("position", String.valueOf(position));
    }

    @Override
    public String getEventId() {
        return "901545643446";
    }
}
