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
 * 城市_首页当前城市点击事件
 */
public class HomeCurrentCityClickTrack extends BaseStatisticTrack {

    public HomeCurrentCityClickTrack(Activity activity, String cityName) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, activity.hashCode(), activity.getClass().getName());
        // The city goes in under city_name at construction, so each instance carries exactly the
        // name it was built with.
        putParams("city_name", cityName);
    }

    @Override
    public String getEventId() {
        return "92044427";
    }
}
