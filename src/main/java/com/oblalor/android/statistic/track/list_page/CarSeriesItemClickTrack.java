/*
 * Describes a series click on the LIST page, built from a fragment, with one chainable parameter
 * for the series brand.
 */
package com.oblalor.android.statistic.track.list_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 列表页-跳转到车系tab页-车系点击
 */
public class CarSeriesItemClickTrack extends BaseStatisticTrack {

    public CarSeriesItemClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "0000000000000304";
    }

    /**
     * Returns this so the brand can be set where the track is built.
     */
    public CarSeriesItemClickTrack setSeriesBrand(String seriesBrand) {
        putParams("series_brand", seriesBrand);
        return this;
    }
}
