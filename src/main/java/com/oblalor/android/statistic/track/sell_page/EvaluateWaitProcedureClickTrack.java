/*
 * Builds a sell-page click record for the procedure description while awaiting evaluation. It
 * carries no parameters beyond the event id and the activity's hashCode and class name.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 待评估状态流程说明
 */
public class EvaluateWaitProcedureClickTrack extends BaseStatisticTrack {
    public EvaluateWaitProcedureClickTrack(Activity activityClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activityClass.hashCode(), activityClass.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1213230003000000";
    }
}
