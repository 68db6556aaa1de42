/*
 * Records a click on the detail page with the car id plus two boolean flags, each encoded as "1"
 * or "0".
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class CarDetailCollectClickTrack extends BaseStatisticTrack {
    public CarDetailCollectClickTrack(Activity activity, String carId, boolean isFavorite, boolean isFromPush) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
        // isFavorite true gives collect_type=1, and false gives collect_type=0.
        putParams("collect_type", isFavorite ? "1" : "0");
        // This uses the same encoding, so an event opened from a push stores is_from_push=1.
        putParams("is_from_push", isFromPush ? "1" : "0");
        putParams("carid", carId);
    }

    @Override
    public String getEventId() {
        return "";
    }
}
