/*
 * Records a long-press delete in the comparison list, sent as the CLICK type with no parameters.
 */
package com.oblalor.android.statistic.track.compare;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 长按删除车辆对比列表
 */
public class CarDeleteLongClickTrack extends BaseStatisticTrack {

    public CarDeleteLongClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        // This is the same event ID as CarDeleteClickTrack, so the ID alone does not tell a long
        // press from a tap delete.
        return "1212330721000010";
    }
}
