/*
 * A CLICK event on the SUBSCRIPTION page, bound to the given activity by hashCode and class name.
 */
package com.oblalor.android.statistic.track.subscribe_list_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class MySubCarClickTrack extends BaseStatisticTrack {
    public MySubCarClickTrack(Activity activity, String carId) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SUBSCRIPTION, activity.hashCode(), activity.getClass().getName());
        // The car id is the only parameter, stored as passed in under the lowercase key "carid".
        putParams("carid", carId);
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "0000000000000316";
    }
}
