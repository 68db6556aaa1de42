/*
 * Records an exposure of an advisor in the recommended-car list on the car detail page, with
 * "carid" and "seller_id" parameters.
 */
package com.oblalor.android.statistic.track.car_detail_page.salesman;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车辆详情页-推荐车列表-顾问曝光
 */

public class ListSalesmanBeseenTrack extends BaseStatisticTrack {

    public ListSalesmanBeseenTrack(Activity activity, String vipCarId, String sellerCustomerId) {

        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());

        putParams("carid", vipCarId);
        putParams("seller_id", sellerCustomerId);
    }

    @Override
    public String getEventId() {
        // Shared with ListSalesmanImClickTrack, which adds "pos" and "status" and uses the CLICK
        // type instead of BESEEN.
        return "92594067";
    }
}
