/*
 * Builds a SHOW event for the city switch tips button, keyed to the given activity, on a page the
 * caller picks.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 城市切换提示按钮展示
 */
public class SelectCityTipsShowTrack extends BaseStatisticTrack {

    public SelectCityTipsShowTrack(Activity activity, PageType pageType) {
        super(StatisticTrack.StatisticTrackType.SHOW, pageType, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Same id as the tips click track; only the SHOW type differs.
        return "901545642716";
    }
}
