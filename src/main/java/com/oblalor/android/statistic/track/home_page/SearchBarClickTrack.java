/*
 * Builds a click event for the search bar on the home page (INDEX), identifying the source
 * fragment by its hash code and class name, under a fixed event id.
 */
package com.oblalor.android.statistic.track.home_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @Description 搜索栏点击
 */
public class SearchBarClickTrack extends BaseStatisticTrack {

    public SearchBarClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1210230001000002";
    }

}
