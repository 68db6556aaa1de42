/*
 * Creates a CLICK event with no parameters on the index page for the given fragment, leaving the
 * event id to BaseStatisticTrack since getEventId is not overridden.
 */
package com.oblalor.android.statistic.track.home_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @description 描述 选车页-下部- 不可滑动tab-主标题
 */
public class VideoMainTitleClickTrack extends BaseStatisticTrack {
    public VideoMainTitleClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

}
