/*
 * Builds a sell-page click record for the filter button on a fragment. It carries no parameters,
 * only the event id and the fragment's hashCode and class name passed to the base class.
 */
package com.oblalor.android.statistic.track.order_record;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 订单记录筛选按钮点击
 */
public class QueryConditionCheckBtnClickTrack extends BaseStatisticTrack {

    @Override
    public String getEventId() {
        return "1212654321000005";
    }

    public QueryConditionCheckBtnClickTrack(Fragment viewClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, viewClass.hashCode(), viewClass.getClass().getName());
    }
}
