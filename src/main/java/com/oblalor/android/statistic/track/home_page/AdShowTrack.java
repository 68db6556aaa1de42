/*
 * Builds generic SHOW events for ads, taking the source from a class, a fragment or an activity
 * through its hash code and class name. It extends StatisticTrack directly instead of
 * BaseStatisticTrack and reports an empty event id.
 */
package com.oblalor.android.statistic.track.home_page;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @Description 通用显示事件
 */
public class AdShowTrack extends StatisticTrack {

    public AdShowTrack(PageType pageType, Class cls) {
        super(StatisticTrackType.SHOW, pageType, cls.hashCode(), cls.getName());
    }

    public AdShowTrack(Fragment fragment, PageType pageType) {
        super(StatisticTrackType.SHOW, pageType, fragment.hashCode(), fragment.getClass().getName());
    }

    public AdShowTrack(Activity activity, PageType pageType) {
        super(StatisticTrackType.SHOW, pageType, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "";
    }
}
