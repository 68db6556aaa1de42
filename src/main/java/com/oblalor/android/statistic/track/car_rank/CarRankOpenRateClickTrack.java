/*
 * Records a click on the open-rate item of the second-level car rank page; only the track type,
 * page type, fragment hash code and class name are passed.
 */
package com.oblalor.android.statistic.track.car_rank;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车型排行-二级行情页点击打开率
 */
public class CarRankOpenRateClickTrack extends BaseStatisticTrack {
    public CarRankOpenRateClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SENIORITY, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545643350";
    }
}
