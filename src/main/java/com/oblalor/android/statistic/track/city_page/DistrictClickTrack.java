/*
 * Builds a city-page click event for a district, keyed to the given activity, and takes the
 * district name at construction.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 城市页区点击
 */
public class DistrictClickTrack extends BaseStatisticTrack {

    public DistrictClickTrack(Activity activity, String name) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, activity.hashCode(), activity.getClass().getName());
        // The name is stored under district as given; there is no setter to change it later.
        putParams("district", name);
    }

    @Override
    public String getEventId() {
        return "92351169";
    }
}
