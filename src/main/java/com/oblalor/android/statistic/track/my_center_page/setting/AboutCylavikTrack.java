/*
 * Defines a click event for the MY page, tied to the activity that creates it, and names the event
 * by a fixed id string.
 */
package com.oblalor.android.statistic.track.my_center_page.setting;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 关于页面的统计
 */
public class AboutCylavikTrack extends BaseStatisticTrack {
    public AboutCylavikTrack(Activity activity) {
        // The activity's hash code and class name go to the base track, so a null activity throws
        // NullPointerException here.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "0000000000000369";
    }
}
