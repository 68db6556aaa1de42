/*
 * Builds a sell-page click record for a detail item in the order record list, identified by the
 * fragment's hashCode and class name.
 */
package com.oblalor.android.statistic.track.order_record;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 订单记录详情数据点击
 */
public class RecordDetailItemClickTrack extends BaseStatisticTrack {

    @Override
    public String getEventId() {
        return "1212654321000006";
    }

    public RecordDetailItemClickTrack(Fragment viewClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, viewClass.hashCode(), viewClass.getClass().getName());
    }

    /**
     * Joins the car id and list position into one "carid" value; for example, carId "A7" with
     * index 3 gives "A7@3".
     */
    public RecordDetailItemClickTrack setCarId(int index,String carId) {
        putParams("carid", carId + "@" + index);
        return this;
    }
}
