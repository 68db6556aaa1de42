/*
 * Builds an index-page SHOW event for the city switch dialog, keyed to the given fragment's hash
 * code and class name.
 */
package com.oblalor.android.statistic.track.city_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 首页城市切换弹窗-弹窗显示展示
 */
public class CityLocationHintShowTrack extends BaseStatisticTrack {
    public CityLocationHintShowTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Matches the close-click id, so the SHOW type alone separates the two.
        return "901545642715";
    }
}
