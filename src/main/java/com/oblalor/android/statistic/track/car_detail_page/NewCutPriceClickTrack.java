/*
 * Detail-page click track. It always records carid and is_from_push, where is_from_push is 1 or 0.
 * The optional is_baomai can be chained on with setBaomai, and the event id is fixed.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class NewCutPriceClickTrack extends BaseStatisticTrack {
    /**
     * 点击减价
     */
    public NewCutPriceClickTrack(Activity activity, String carid, boolean isFromPush) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
        putParams("carid", carid);
        putParams("is_from_push", isFromPush ? "1" : "0");
    }

    /**
     * Stores the given string as is_baomai without conversion and returns this so calls can be
     * chained.
     */
    public NewCutPriceClickTrack setBaomai(String isBaomai) {
        putParams("is_baomai", isBaomai);
        return this;
    }

    @Override
    public String getEventId() {
        return "901545646630";
    }
}
