/*
 * Builds a city-page click event for entering the nearby city and district view, keyed to the
 * given activity, with both names set at construction.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 周边城市区县进入点击
 */
public class NearAndDistrictEntryClickTrack extends BaseStatisticTrack {

    public NearAndDistrictEntryClickTrack(Activity activity, String district, String cityName) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, activity.hashCode(), activity.getClass().getName());
        // Both values are stored as given, including null or empty ones.
        putParams("district", district);
        putParams("city_name", cityName);
    }

    @Override
    public String getEventId() {
        return "92295697";
    }
}
