/*
 * Builds a sell-page click record for cancelling a booking, tagged with the activity's hashCode
 * and class name. No parameters are added, so the event id alone distinguishes it.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *服务wiki点击取消预约
 */
public class SaleOnApplyOffBtnClickTrack extends BaseStatisticTrack {
    public SaleOnApplyOffBtnClickTrack(Activity viewActivityClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, viewActivityClass.hashCode(), viewActivityClass.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1215232222000002";
    }
}
