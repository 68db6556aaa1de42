/*
 * Builds a detail-page click event for an Activity host that records a phone number, a push-origin
 * flag and the car id, plus one optional chained parameter.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 降价通知模块点击, 详情页-降价通知-获取降价通知点击
 */
public class ReducePriceNoticeClickTrack extends BaseStatisticTrack {

    /**
     * @param activity 调用页面
     * @param carid 车源id
     */
    public ReducePriceNoticeClickTrack(Activity activity, String carid, String phoneNumber, boolean isFromPush) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());
        // The three parameters are put in a fixed order: telephone, then is_from_push, then carid.
        putParams("telephone", phoneNumber);
        // true maps to "1" and false maps to "0", so a page opened from a push records "1".
        putParams("is_from_push", isFromPush ? "1" : "0");
        putParams("carid", carid);
    }

    @Override
    public String getEventId() {
        return "";
    }

    /**
     * Returns this for chaining, so the extra is_baomai value can be added in the same expression
     * that creates the track.
     */
    public ReducePriceNoticeClickTrack setIsBaomai(String isBaoMai) {
        putParams("is_baomai", isBaoMai);
        return this;
    }
}
