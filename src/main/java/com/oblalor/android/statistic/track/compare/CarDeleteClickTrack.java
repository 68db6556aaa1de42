/*
 * Records the removal of a car from the comparison list, attaching the car count only when it is
 * positive.
 */
package com.oblalor.android.statistic.track.compare;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 从车辆对比列表中移除车辆埋点
 */
public class CarDeleteClickTrack extends BaseStatisticTrack {

    public CarDeleteClickTrack(Activity activity, int carCount) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, activity.hashCode(), activity.getClass().getName());
        // A count of 0 or below adds no "carCount" parameter, so the track is sent without it; a
        // count of 4 gives "4".
        if (carCount > 0) {
            putParams("carCount", String.valueOf(carCount));
        }
    }

    @Override
    public String getEventId() {
        return "1212330721000010";
    }
}
