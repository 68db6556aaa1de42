/*
 * A parameterless CLICK event on the SUBSCRIPTION page, bound to the given activity by hashCode
 * and class name. Its own fixed event id is the only thing it adds to the base track.
 */
package com.oblalor.android.statistic.track.subscribe_list_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class MySubAddTrack extends BaseStatisticTrack {
    public MySubAddTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SUBSCRIPTION, activity.hashCode(), activity.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "0000000000000319";
    }
}
