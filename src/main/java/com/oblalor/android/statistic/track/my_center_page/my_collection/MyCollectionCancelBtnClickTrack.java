/*
 * A click statistic event for the MY page's collection list. It is tied to the activity by the
 * activity's hash code and class name.
 */
package com.oblalor.android.statistic.track.my_center_page.my_collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class MyCollectionCancelBtnClickTrack extends BaseStatisticTrack {

    public MyCollectionCancelBtnClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Fixed event id that identifies this click in reports.
        return "1215310001000005";
    }
}
