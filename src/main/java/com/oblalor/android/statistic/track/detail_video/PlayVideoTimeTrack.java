/*
 * Builds a SHOW event for the video detail page with a fixed event id. setPlayInfo attaches the
 * play time and the video id together and returns the same object.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频详情页_视频播放时长
public class PlayVideoTimeTrack extends BaseStatisticTrack {

    public PlayVideoTimeTrack(ExpandFragment page) {
        super(StatisticTrack.StatisticTrackType.SHOW,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

    /**
     * Both values go in as the strings given; no unit or formatting is applied to the play time
     * here.
     */
    public PlayVideoTimeTrack setPlayInfo(String playTime, String videoId) {
        putParams("playTime", playTime);
        putParams("videoId", videoId);
        return this;
    }

    @Override
    public String getEventId() {
        return "901545643245";
    }

}
