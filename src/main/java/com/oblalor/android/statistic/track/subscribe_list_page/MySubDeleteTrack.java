/*
 * A parameterless CLICK event on the SUBSCRIPTION page, bound to the activity through its hashCode
 * and class name. Only the event id it returns separates it from the other subscription tracks.
 */
package com.oblalor.android.statistic.track.subscribe_list_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class MySubDeleteTrack extends BaseStatisticTrack {
    public MySubDeleteTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SUBSCRIPTION, activity.hashCode(), activity.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "0000000000000318";
    }
}
