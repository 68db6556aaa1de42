/*
 * Records a click on the bottom advisor IM entry of the car detail page, carrying the car id and
 * seller id as "carid" and "seller_id".
 */
package com.oblalor.android.statistic.track.car_detail_page.salesman;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车辆详情页-底部-顾问IM点击
 */

public class FloatSalesmanImClickTrack extends BaseStatisticTrack {

    public FloatSalesmanImClickTrack(Activity activity, String vipCarId, String sellerCustomerId) {

        // A null activity throws NullPointerException here, before any parameter is added.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());

        putParams("carid", vipCarId);
        putParams("seller_id", sellerCustomerId);
    }

    @Override
    public String getEventId() {
        return "92770197";
    }
}
