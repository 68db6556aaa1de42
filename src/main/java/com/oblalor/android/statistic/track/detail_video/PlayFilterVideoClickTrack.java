/*
 * Builds a click event on the video detail page with an optional chained video id. getEventId is
 * not overridden, so the event id comes from BaseStatisticTrack.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

public class PlayFilterVideoClickTrack extends BaseStatisticTrack {

    /**
     * The fragment's hash code and class name identify the page instance.
     */
    public PlayFilterVideoClickTrack(ExpandFragment page) {
        super(StatisticTrack.StatisticTrackType.CLICK,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

    public PlayFilterVideoClickTrack setVideoId(String videoId) {
        putParams("videoId", videoId);
        return this;
    }

}
