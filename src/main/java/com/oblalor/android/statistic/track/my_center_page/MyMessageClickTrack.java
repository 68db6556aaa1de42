/*
 * Click event on the message entry of the MY page. The fragment's hashCode and class name tell
 * apart page instances, and getEventId returns the fixed event id.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 我的页
 */
public class MyMessageClickTrack extends BaseStatisticTrack {

    public MyMessageClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "0000000000000351";
    }
}
