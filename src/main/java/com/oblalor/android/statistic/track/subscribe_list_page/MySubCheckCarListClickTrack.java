/*
 * A parameterless CLICK event on the SUBSCRIPTION page. The base track gets the page type plus the
 * activity's hashCode and class name, and this class contributes only its fixed event id.
 */
package com.oblalor.android.statistic.track.subscribe_list_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class MySubCheckCarListClickTrack extends BaseStatisticTrack {
    public MySubCheckCarListClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SUBSCRIPTION, activity.hashCode(), activity.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "0000000000000315";
    }
}
