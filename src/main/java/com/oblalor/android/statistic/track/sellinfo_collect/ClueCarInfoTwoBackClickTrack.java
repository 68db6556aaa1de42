/*
 * Activity-based sell-page click with no added parameters. It differs from the other back-button
 * track in this package only by the constant returned from getEventId.
 */
package com.oblalor.android.statistic.track.sellinfo_collect;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 车辆概要信息的返回按钮，返回信息收集咨询页面(m1)
 */

public class ClueCarInfoTwoBackClickTrack extends BaseStatisticTrack {
    public ClueCarInfoTwoBackClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92876829";
    }
}
