/*
 * Records a click on the car detail page, with an "open" flag taken from the caller's boolean.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class AllInfoClickTrack extends BaseStatisticTrack {
    public AllInfoClickTrack(Activity activity, boolean isOpen) {
        // Fixes the event to CLICK on the DETAIL page and hands the base class this activity's
        // hash code and class name; a null activity throws a NullPointerException here.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
        // The boolean is stored as text, so isOpen true gives open=1 and false gives open=0.
        putParams("open", isOpen ? "1" : "0");
    }

    @Override
    public String getEventId() {
        return "";
    }
}
