/*
 * Records a click on a car card on the second-level car rank page, without the "num" parameter its
 * exposure counterpart sends.
 */
package com.oblalor.android.statistic.track.car_rank;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车型排行-二级行情页 车辆卡片点击
 */
public class CarRankCarCardClickTrack extends BaseStatisticTrack {
    public CarRankCarCardClickTrack(Fragment fragment) {
        // A null fragment throws NullPointerException here.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SENIORITY, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545642859";
    }
}
