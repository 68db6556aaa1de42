/*
 * Builds an exposure (BESEEN) event for video content on the home page (INDEX), identifying the
 * source fragment by its hash code and class name.
 */
package com.oblalor.android.statistic.track.home_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class VideoBeseenTrack extends BaseStatisticTrack {

    public VideoBeseenTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }
}
