/*
 * Builds a city-page click event for choosing a city, keyed to the given activity, with the city
 * id attached through a chained setter.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 城市页-城市选择点击
 */
public class CitySelectClickTrack extends BaseStatisticTrack {

    public CitySelectClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.CITY_PAGE, activity.hashCode(), activity.getClass().getName());
    }

    /**
     * Stores the id under cityid as given, with no empty check, and returns this.
     */
    public CitySelectClickTrack setCityId(String cityId) {
        putParams("cityid", cityId);
        return this;
    }


    @Override
    public String getEventId() {
        return "1211230001000001";
    }
}
