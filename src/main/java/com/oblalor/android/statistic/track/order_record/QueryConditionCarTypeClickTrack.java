/*
 * Builds a sell-page click record for a fragment, identified by the fragment's hashCode and class
 * name, and can attach the chosen car type as an extra parameter.
 */
package com.oblalor.android.statistic.track.order_record;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 订单记录车型事件点击
 */
public class QueryConditionCarTypeClickTrack extends BaseStatisticTrack {

    @Override
    public String getEventId() {
        return "1212654321000003";
    }

    public QueryConditionCarTypeClickTrack(Fragment viewClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, viewClass.hashCode(), viewClass.getClass().getName());
    }

    /**
     * Stores the car type under the key "filter" and returns this, so the call can be chained
     * directly onto the constructor.
     */
    public QueryConditionCarTypeClickTrack setFilter(String carType) {
        putParams("filter", carType);
        return this;
    }
}
