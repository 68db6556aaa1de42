/*
 * A parameterless CLICK event on the SUBSCRIPTION page, built from the activity's hashCode and
 * class name. Its sole behavior beyond the base track is returning its fixed event id.
 */
package com.oblalor.android.statistic.track.subscribe_list_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class MySubEditTrack extends BaseStatisticTrack {
    public MySubEditTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SUBSCRIPTION, activity.hashCode(), activity.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "0000000000000317";
    }
}
