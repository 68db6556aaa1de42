/*
 * Builds a detail-page event of the BESEEN type for an Activity host and records the car id under
 * carid.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 详情页-立即预约弹窗曝光
 */
public class TopAppointShowTrack extends BaseStatisticTrack {
    public TopAppointShowTrack(Activity activity, String carId) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());
        // The car id is the only parameter, and getEventId returns a constant literal.
        putParams("carid", carId);
    }

    @Override
    public String getEventId() {
        return "";
    }
}
