/*
 * A "be seen" statistic event for the detail video page. It is tied to the given fragment by the
 * fragment's hash code and class name, and carries a video id parameter.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

public class PlayFilterVideoBeseenTrack extends BaseStatisticTrack {

    public PlayFilterVideoBeseenTrack(ExpandFragment expandFragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.DETAIL_VIDEO, expandFragment.hashCode(), expandFragment.getClass().getName());
    }

    /**
     * Stores the id under "videoId" and returns this so calls can be chained.
     */
    public PlayFilterVideoBeseenTrack setVideoId(String videoId) {
        putParams("videoId", videoId);
        return this;
    }
}
