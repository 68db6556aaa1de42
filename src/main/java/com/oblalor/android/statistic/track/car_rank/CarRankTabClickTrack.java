/*
 * Records a switch of the market-type tab on the second-level car rank page; the constructor
 * passes the CLICK type, SENIORITY page, and the fragment's hash code and class name, adding no
 * parameters.
 */
package com.oblalor.android.statistic.track.car_rank;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车型排行二级行情页 行情type切换
 */
public class CarRankTabClickTrack extends BaseStatisticTrack {
    public CarRankTabClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SENIORITY, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "";
    }
}
