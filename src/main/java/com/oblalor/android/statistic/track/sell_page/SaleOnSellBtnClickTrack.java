/*
 * Builds a sell-page click record for the sell button after listing succeeds, tagged with the
 * activity's hashCode and class name. No parameters are added, so the event id alone distinguishes
 * it.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 挂单成功卖车按钮点击
 */
public class SaleOnSellBtnClickTrack extends BaseStatisticTrack {
    public SaleOnSellBtnClickTrack(Activity viewActivityClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, viewActivityClass.hashCode(), viewActivityClass.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1213230004000004";
    }
}
