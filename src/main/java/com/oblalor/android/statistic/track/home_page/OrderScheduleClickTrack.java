/*
 * Builds a click event for the order-schedule entry, taking the page type from the caller and
 * identifying the fragment by its hash code and class name, under a fixed event id.
 */
package com.oblalor.android.statistic.track.home_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class OrderScheduleClickTrack extends BaseStatisticTrack {

    public OrderScheduleClickTrack(Fragment fragment, PageType pageType) {
        super(StatisticTrack.StatisticTrackType.CLICK, pageType, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92154046";
    }

}
