/*
 * Click event on the home message entry, tagged with the INDEX page type. The fragment's hashCode
 * and class name identify which page instance raised it.
 */
package com.oblalor.android.statistic.track.home_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class HomeMessageClickTrack  extends BaseStatisticTrack{

    public HomeMessageClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1210240000000001";
    }
}
