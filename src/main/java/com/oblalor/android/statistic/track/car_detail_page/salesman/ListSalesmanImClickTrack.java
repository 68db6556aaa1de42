/*
 * Records a click on an advisor's IM entry in the recommended-car list of the car detail page,
 * with list position, status, car id and seller id.
 */
package com.oblalor.android.statistic.track.car_detail_page.salesman;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车辆详情页-推荐车列表-顾问IM点击
 */

public class ListSalesmanImClickTrack extends BaseStatisticTrack {

    public ListSalesmanImClickTrack(Activity activity, String pos, String status, String vipCarId, String sellerCustomerId) {

        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());

        // pos and status are taken as strings, so any numeric position must be converted by the
        // caller before construction.
        putParams("pos", pos);
        putParams("status", status);
        putParams("carid", vipCarId);
        putParams("seller_id", sellerCustomerId);
    }

    @Override
    public String getEventId() {
        return "92594067";
    }
}
