/*
 * Builds a sell-page click record for booking a car sale, tagged with the activity's hashCode and
 * class name. No parameters are added, so the event id alone distinguishes it.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *服务wiki点击预约卖车
 */
public class SaleOnOffBtnClickTrack extends BaseStatisticTrack {
    public SaleOnOffBtnClickTrack(Activity viewActivityClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, viewActivityClass.hashCode(), viewActivityClass.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1215232222000001";
    }
}
