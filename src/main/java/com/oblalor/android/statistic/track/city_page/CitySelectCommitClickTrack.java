/*
 * Builds a city-page click statistic tied to the calling activity by its identity hash and class
 * name, and setCityName adds the chosen city under the city_name key.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 城市_选择城市点击事件
 */
public class CitySelectCommitClickTrack extends BaseStatisticTrack {

    public CitySelectCommitClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, activity.hashCode(), activity.getClass().getName());
    }

    // 选择城市名称
    public CitySelectCommitClickTrack setCityName(String city_name) {
        putParams("city_name", city_name);
        // Returning this lets setCityName be chained straight after the constructor, before the
        // track is handed on.
        return this;
    }

    @Override
    public String getEventId() {
        return "92537553";
    }
}
