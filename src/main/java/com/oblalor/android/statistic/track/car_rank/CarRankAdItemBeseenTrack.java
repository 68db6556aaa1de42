/*
 * Records an exposure of an ad item on the second-level car rank page, taking the fragment's hash
 * code and class name and a "position" parameter.
 */
package com.oblalor.android.statistic.track.car_rank;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车型排行-二级行情页广告曝光
 */
public class CarRankAdItemBeseenTrack extends BaseStatisticTrack {
    public CarRankAdItemBeseenTrack(Fragment fragment, String position) {
        // A null fragment throws NullPointerException here.
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.SENIORITY, fragment.hashCode(), fragment.getClass().getName());

        putParams("position", position);
    }

    @Override
    public String getEventId() {
        return "";
    }
}
