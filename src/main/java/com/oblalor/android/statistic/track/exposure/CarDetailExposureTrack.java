/*
 * Describes cars seen (BESEEN) on the DETAIL page, built from an activity; it joins car ids into
 * one parameter and has a static helper for exposure keys.
 */
package com.oblalor.android.statistic.track.exposure;

import android.app.Activity;
import android.text.TextUtils;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import java.util.List;

public class CarDetailExposureTrack extends BaseStatisticTrack {

    public CarDetailExposureTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "02698548";
    }

    public static String buildExposureKey(String id, int page, String group) {
        // The second field is fixed at 0, so ("123", 2, "rec") gives "123@0@2@rec".
        return String.format("%s@%d@%d@%s", id, 0, page, group);
    }

    public CarDetailExposureTrack setCarIds(List<String> carIds) {
        // Ids are joined with "_", so ["1", "2"] becomes "1_2".
        putParams("carids", TextUtils.join("_", carIds));
        return this;
    }
}
