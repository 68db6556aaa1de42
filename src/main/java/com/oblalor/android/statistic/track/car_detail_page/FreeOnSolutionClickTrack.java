/*
 * Builds a detail-page click event for an Activity host that carries the car id and a push-origin
 * flag, with an optional chained setter that adds one more parameter.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class FreeOnSolutionClickTrack extends BaseStatisticTrack {
    /**
     * @param activity 调用页面
     * @param carId 车源id
     * @param isFromPush 是否来自消息推送
     */
    public FreeOnSolutionClickTrack(Activity activity, String carId, boolean isFromPush) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());
        // The boolean is stored as a string: true becomes "1" and false becomes "0".
        putParams("is_from_push", isFromPush ? "1" : "0");
        putParams("carid", carId);
    }

    @Override
    public String getEventId() {
        return "";
    }

    /**
     * Returns this so the call can follow the constructor, e.g. new FreeOnSolutionClickTrack(a,
     * id, false).setIsBaomai(v).
     */
    public FreeOnSolutionClickTrack setIsBaomai(String isBaoMai) {
        putParams("is_baomai", isBaoMai);
        return this;
    }
}
