/*
 * Builds an exposure (BESEEN) event for the finance section on the home page (INDEX), identifying
 * the source fragment by its hash code and class name, under a fixed event id.
 */
package com.oblalor.android.statistic.track.home_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @Description 首页金融曝光统计
 */
public class HomeFinanceExposureTrack extends BaseStatisticTrack {

    public HomeFinanceExposureTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92698672";
    }
}
