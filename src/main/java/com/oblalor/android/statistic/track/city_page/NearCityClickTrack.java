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
 * 城市_临近城市点击事件
 */
public class NearCityClickTrack extends BaseStatisticTrack {

    public NearCityClickTrack(Activity activity, String cityName) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, activity.hashCode(), activity.getClass().getName());
        // The city is stored under city_name when the object is created, and this class has no
        // setter to replace it.
        putParams("city_name", cityName);
    }

    @Override
    public String getEventId() {
        return "92385834";
    }
}
