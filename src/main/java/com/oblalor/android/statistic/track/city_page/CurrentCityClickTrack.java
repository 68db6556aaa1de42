/*
 * Builds a city-page click statistic tied to the calling activity by its identity hash and class
 * name, carrying the city passed to the constructor.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 城市_当前城市点击事件
 */
public class CurrentCityClickTrack extends BaseStatisticTrack {

    public CurrentCityClickTrack(Activity activity, String cityName) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, activity.hashCode(), activity.getClass().getName());
        // The city is attached at construction under city_name, and this class offers no setter to
        // change it afterwards.
        putParams("city_name", cityName);
    }

    @Override
    public String getEventId() {
        return "92147177";
    }
}
