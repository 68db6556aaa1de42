/*
 * Records a display of the bottom advisor IM entry on the car detail page, with the same "carid"
 * and "seller_id" parameters as the click track.
 */
package com.oblalor.android.statistic.track.car_detail_page.salesman;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车辆详情页-底部-顾问IM展示
 */

public class FloatSalesmanShowTrack extends BaseStatisticTrack {

    public FloatSalesmanShowTrack(Activity activity, String vipCarId, String sellerCustomerId) {

        super(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());

        putParams("carid", vipCarId);
        putParams("seller_id", sellerCustomerId);
    }

    @Override
    public String getEventId() {
        // Same event id as FloatSalesmanImClickTrack; the two classes differ only in the track
        // type given to the base constructor.
        return "92770197";
    }
}
