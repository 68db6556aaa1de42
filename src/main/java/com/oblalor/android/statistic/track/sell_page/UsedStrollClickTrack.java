/*
 * Like the other activity-bound SELL page clicks, this builds a CLICK track from the activity's
 * hashCode and class name and adds no parameters. getEventId returns its fixed id.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class UsedStrollClickTrack extends BaseStatisticTrack {
    public UsedStrollClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "1213230006000003";
    }
}
