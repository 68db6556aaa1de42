/*
 * Builds a click event for the city selector on the home page and attaches the chosen city name
 * when one is given, under a fixed event id.
 */
package com.oblalor.android.statistic.track.home_page;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @Desc 首页城市点击
 */
public class HomeCityClickTrack extends BaseStatisticTrack {

    public HomeCityClickTrack(Fragment fragment, String cityName) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
        // A null or empty city name is left out, so the event is sent without a city_name
        // parameter.
        if (!TextUtils.isEmpty(cityName)) {
            putParams("city_name", cityName);
        }
    }

    @Override
    public String getEventId() {
        return "901577075919";
    }

}
