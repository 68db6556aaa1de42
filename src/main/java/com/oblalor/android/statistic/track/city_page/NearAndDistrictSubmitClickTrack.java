/*
 * Builds a city-page SUBMIT event for the nearby city and district choice, keyed to the given
 * activity.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 周边城市区县提交
 */
public class NearAndDistrictSubmitClickTrack extends BaseStatisticTrack {

    public NearAndDistrictSubmitClickTrack(Activity activity, String district, String cityName) {
        // Uses SUBMIT rather than CLICK, but keeps the same district and city_name keys as the
        // entry track, so the two carry matching fields.
        super(StatisticTrack.StatisticTrackType.SUBMIT, PageType.CITY_PAGE, activity.hashCode(), activity.getClass().getName());
        putParams("district", district);
        putParams("city_name", cityName);
    }

    @Override
    public String getEventId() {
        return "92209234";
    }
}
