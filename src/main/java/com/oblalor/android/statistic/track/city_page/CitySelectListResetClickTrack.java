/*
 * Builds a city-page click statistic tied to the calling activity by its identity hash and class
 * name, and setCityName adds the picked city value under the city_name key.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 城市_城市列表选择城市点击事件
 */
public class CitySelectListResetClickTrack extends BaseStatisticTrack {

    public CitySelectListResetClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, activity.hashCode(), activity.getClass().getName());
    }

    // 选择城市上的值
    public CitySelectListResetClickTrack setCityName(String city_name) {
        putParams("city_name", city_name);
        // Returning this lets the setter be chained straight after the constructor, so the track
        // can be built and filled in one expression.
        return this;
    }

    @Override
    public String getEventId() {
        return "92537553";
    }
}
