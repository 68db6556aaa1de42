/*
 * Records a click on a price range on the car rank page; the event adds no parameters, and a null
 * fragment throws NullPointerException in the constructor.
 */
package com.oblalor.android.statistic.track.car_rank;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车型排行价格区间点击
 */
public class CarRankPriceRangeClickTrack extends BaseStatisticTrack {
    public CarRankPriceRangeClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SENIORITY, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545642856";
    }
}
