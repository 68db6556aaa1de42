/*
 * A parameterless CLICK event on the SUBSCRIPTION page. Like its siblings, it hands the base track
 * the activity's hashCode and class name and overrides only getEventId.
 */
package com.oblalor.android.statistic.track.subscribe_list_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class MySubSettingTrack extends BaseStatisticTrack {
    public MySubSettingTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SUBSCRIPTION, activity.hashCode(), activity.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "0000000000000320";
    }
}
