/*
 * Records an exposure of a car card on the second-level car rank page, with its "num" parameter.
 */
package com.oblalor.android.statistic.track.car_rank;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车型排行-二级行情页 车辆卡片曝光
 */
public class CarRankCarCardBeseenTrack extends BaseStatisticTrack {
    public CarRankCarCardBeseenTrack(Fragment fragment, String num) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.SENIORITY, fragment.hashCode(), fragment.getClass().getName());

        putParams("num", num);
    }

    @Override
    public String getEventId() {
        // Shared with CarRankCarCardClickTrack, which sends no "num" and uses the CLICK type.
        return "901545642859";
    }
}
