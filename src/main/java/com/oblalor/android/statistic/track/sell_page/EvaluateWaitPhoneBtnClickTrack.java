/*
 * Builds a sell-page click record for the phone button while awaiting evaluation. It is identified
 * only by its event id plus the activity's hashCode and class name.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 待评估状态电话按钮点击
 */
public class EvaluateWaitPhoneBtnClickTrack extends BaseStatisticTrack {
    public EvaluateWaitPhoneBtnClickTrack(Activity activityClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activityClass.hashCode(), activityClass.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1213230003000001";
    }
}
