/*
 * Builds a city search event whose type and page are both chosen by the caller, keyed to the given
 * activity.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 搜索城市
 */
public class SearchCityTrack extends BaseStatisticTrack {

    /**
     * Any track type may be passed, so one event id covers every type the caller uses.
     */
    public SearchCityTrack(StatisticTrack.StatisticTrackType trackType, Activity activity, PageType pageType) {
        super(trackType, pageType, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545647212";
    }
}
