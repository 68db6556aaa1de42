/*
 * Builds a SHOW event for the detail page. The constructor sets only the base fields.
 * fillRecommendParams then adds the recommended list, the push flag, the car id and the status in
 * one chained call.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.StatisticUtil;
import com.cylavik.statistic.StatisticTrack;

import java.util.ArrayList;

public class CarDetailRecommendTrack extends BaseStatisticTrack {
    public CarDetailRecommendTrack(Activity activity) {
        // SHOW rather than CLICK; the activity again supplies its hash code and class name.
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    /**
     * Returns this so the parameters can be filled in the same expression that creates the track.
     */
    public CarDetailRecommendTrack fillRecommendParams(ArrayList<String> recmdCarSeqs, boolean isFromPush, String carId, int status) {
        // StatisticUtil.listToString turns the list into one string before it is stored.
        putParams("", StatisticUtil.listToString(recmdCarSeqs));
        putParams("is_from_push", isFromPush ? "1" : "0");
        putParams("carid", carId);
        // The status int becomes text, so 5 is stored as status=5.
        putParams("status", String.valueOf(status));
        return this;
    }

    @Override
    public String getEventId() {
        return "";
    }
}
