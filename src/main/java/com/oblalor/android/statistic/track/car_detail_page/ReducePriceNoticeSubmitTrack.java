/*
 * Builds a submit-type detail-page event for an Activity host that carries a phone number, a
 * push-origin flag and the car id; it has no chained setter.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 降价通知模块提交, 详情页-降价通知-确定点击   提交
 */
public class ReducePriceNoticeSubmitTrack extends BaseStatisticTrack {

    /**
     * @param activity 调用页面
     * @param carid 车源id
     */
    public ReducePriceNoticeSubmitTrack(Activity activity, String carid, String phoneNumber, boolean isFromPush) {
        super(StatisticTrack.StatisticTrackType.SUBMIT, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());
        // The phone number is passed through unchanged as the telephone parameter.
        putParams("telephone", phoneNumber);
        // Encodes the flag as "1" for true and "0" for false.
        putParams("is_from_push", isFromPush ? "1" : "0");
        putParams("carid", carid);
    }

    @Override
    public String getEventId() {
        return "";
    }
}
