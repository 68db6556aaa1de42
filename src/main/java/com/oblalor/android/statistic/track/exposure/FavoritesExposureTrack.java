/*
 * Describes cars seen (BESEEN) on the MY page, built from an activity; it joins car ids into one
 * parameter and has a static helper for exposure keys.
 */
package com.oblalor.android.statistic.track.exposure;

import android.app.Activity;
import android.text.TextUtils;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import java.util.List;

public class FavoritesExposureTrack extends BaseStatisticTrack {

    public FavoritesExposureTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545642143";
    }

    public static String buildExposureKey(String id, int page, int index, String group) {
        // Joins all four parts with "@", so ("9", 1, 3, "g") gives "9@1@3@g".
        return String.format("%s@%d@%d@%s", id, page, index, group);
    }

    public FavoritesExposureTrack setCarIds(List<String> carIds) {
        // ["a", "b"] is stored as "a_b" under "carids".
        putParams("carids", TextUtils.join("_", carIds));
        return this;
    }

}
