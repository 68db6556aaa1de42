/*
 * A click statistic event for the MY page. It is tied to the activity by the activity's hash code
 * and class name.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class CollectionDetailClickTrack extends BaseStatisticTrack {

    public CollectionDetailClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Fixed event id under which this click is reported.
        return "0000000000000353";
    }
}
