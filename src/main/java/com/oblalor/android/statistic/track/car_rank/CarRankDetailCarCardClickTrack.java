/*
 * Records a click on a car card on the third-level car rank page; it adds no parameters.
 */
package com.oblalor.android.statistic.track.car_rank;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车型排行-三级行情页 车辆卡片点击
 */
public class CarRankDetailCarCardClickTrack extends BaseStatisticTrack {
    public CarRankDetailCarCardClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SENIORITY_DETAIL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Shared with CarRankDetailCarCardBeseenTrack; the two differ in track type and the "num"
        // parameter.
        return "901545642860";
    }
}
