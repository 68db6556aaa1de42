/*
 * Records a click on a car series under a brand on the second-level car rank page; the event
 * carries no parameters beyond what the base constructor receives.
 */
package com.oblalor.android.statistic.track.car_rank;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车型排行-二级行情页品牌下车系点击
 */
public class CarRankMinorClickTrack extends BaseStatisticTrack {
    public CarRankMinorClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SENIORITY, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545642858";
    }
}
