/*
 * Builds a click event for the located city, keyed to the given activity, with the city name
 * stored under city_name.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 定位城市点击
 */
public class LocationCityClickTrack extends BaseStatisticTrack {

    /**
     * The caller picks the page type, so the same event can be logged from more than one page.
     */
    public LocationCityClickTrack(Activity activity, String city, PageType pageType) {
        super(StatisticTrack.StatisticTrackType.CLICK, pageType, activity.hashCode(), activity.getClass().getName());
        putParams("city_name", city);
    }

    @Override
    public String getEventId() {
        return "92694498";
    }
}
