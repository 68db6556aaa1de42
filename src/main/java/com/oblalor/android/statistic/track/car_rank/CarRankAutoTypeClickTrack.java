/*
 * Records a click that switches the ranking type on the car rank page; it adds no parameters, so
 * the event carries only the type, page and fragment details.
 */
package com.oblalor.android.statistic.track.car_rank;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车型排行类型切换点击
 */
public class CarRankAutoTypeClickTrack extends BaseStatisticTrack {
    public CarRankAutoTypeClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SENIORITY, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545642857";
    }
}
