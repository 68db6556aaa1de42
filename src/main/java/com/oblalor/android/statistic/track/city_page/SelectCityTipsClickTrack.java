/*
 * Builds a click event for the city switch tips button, keyed to the given activity, on a page the
 * caller picks.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 城市切换提示按钮点击
 */

public class SelectCityTipsClickTrack extends BaseStatisticTrack {

    public SelectCityTipsClickTrack(Activity activity, PageType pageType) {
        super(StatisticTrack.StatisticTrackType.CLICK, pageType, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Shared with the tips show track; the CLICK type tells them apart.
        return "901545642716";
    }
}
