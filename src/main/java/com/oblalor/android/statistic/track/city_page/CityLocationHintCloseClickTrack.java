/*
 * Builds an index-page click event for closing the city switch dialog, keyed to the given
 * fragment's hash code and class name.
 */
package com.oblalor.android.statistic.track.city_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 首页城市切换弹窗-关闭点击
 */
public class CityLocationHintCloseClickTrack extends BaseStatisticTrack {
    public CityLocationHintCloseClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Same id as the dialog's show track; only the CLICK type differs.
        return "901545642715";
    }
}
