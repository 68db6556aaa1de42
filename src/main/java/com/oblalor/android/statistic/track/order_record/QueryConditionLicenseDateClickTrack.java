/*
 * Builds a sell-page click record for the licence date condition on a fragment, identified by the
 * fragment's hashCode and class name, with an optional date parameter.
 */
package com.oblalor.android.statistic.track.order_record;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 订单记录上牌日期
 */
public class QueryConditionLicenseDateClickTrack extends BaseStatisticTrack {

    @Override
    public String getEventId() {
        return "1212654321000004";
    }

    public QueryConditionLicenseDateClickTrack(Fragment viewClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, viewClass.hashCode(), viewClass.getClass().getName());
    }

    /**
     * Uses the same "filter" key as the car type record, so only the event id tells the two apart;
     * it returns this for chaining.
     */
    public QueryConditionLicenseDateClickTrack setFilter(String licenseDate) {
        putParams("filter", licenseDate);
        return this;
    }
}
