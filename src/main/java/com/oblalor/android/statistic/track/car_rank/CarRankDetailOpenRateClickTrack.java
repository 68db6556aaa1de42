/*
 * Records a click on the open-rate item of the third-level car rank page, with no extra
 * parameters.
 */
package com.oblalor.android.statistic.track.car_rank;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车型排行-三级行情页 点击打开率
 */
public class CarRankDetailOpenRateClickTrack extends BaseStatisticTrack {
    public CarRankDetailOpenRateClickTrack(Fragment fragment) {
        // Page type SENIORITY_DETAIL separates it from CarRankOpenRateClickTrack, which also has
        // its own event id.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SENIORITY_DETAIL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545643463";
    }
}
