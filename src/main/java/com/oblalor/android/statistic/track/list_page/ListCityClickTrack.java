/*
 * Records a list-page CLICK with no parameters for the fragment; only its event id separates it
 * from the other list click events.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 列表页城市切换
 */
public class ListCityClickTrack extends BaseStatisticTrack {
    public ListCityClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901577075920";
    }
}
