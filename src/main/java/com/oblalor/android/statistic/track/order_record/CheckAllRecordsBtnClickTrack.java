/*
 * Defines a click event on the SELL page, tied to the activity that creates it, and names it by a
 * fixed event id string.
 */
package com.oblalor.android.statistic.track.order_record;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class CheckAllRecordsBtnClickTrack extends BaseStatisticTrack {
    public CheckAllRecordsBtnClickTrack(Activity activity) {
        // Passes the activity's hash code and class name, so the activity must not be null.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1212654321000001";
    }
}
