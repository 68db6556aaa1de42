/*
 * Records an exposure of a car card on the third-level car rank page, with a "num" parameter.
 */
package com.oblalor.android.statistic.track.car_rank;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车型排行-三级行情页 车辆卡片曝光
 */
public class CarRankDetailCarCardBeseenTrack extends BaseStatisticTrack {
    public CarRankDetailCarCardBeseenTrack(Fragment fragment, String num) {
        // Uses SENIORITY_DETAIL rather than SENIORITY, which sets it apart from the second-level
        // card tracks.
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.SENIORITY_DETAIL, fragment.hashCode(), fragment.getClass().getName());

        putParams("num", num);
    }

    @Override
    public String getEventId() {
        return "901545642860";
    }
}
