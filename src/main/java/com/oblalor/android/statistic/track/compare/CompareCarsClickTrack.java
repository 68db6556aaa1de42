/*
 * Records a click on the compare-cars action in the list, attaching how many cars are being
 * compared.
 */
package com.oblalor.android.statistic.track.compare;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 点击对比车辆埋点
 */
public class CompareCarsClickTrack extends BaseStatisticTrack {

    public CompareCarsClickTrack(Activity activity, int carCount) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, activity.hashCode(), activity.getClass().getName());
        // Unlike CarDeleteClickTrack, this attaches the count even when it is zero; for example, 0
        // becomes "0".
        putParams("carCount", String.valueOf(carCount));
    }

    @Override
    public String getEventId() {
        return "1212330721000011";
    }
}
