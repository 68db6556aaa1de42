/*
 * Builds a click event on the video detail page with a fixed event id and an optional video id,
 * added through the chainable setVideoId.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频详情页_播放时暂停
public class VideoPlayClickTrack extends BaseStatisticTrack {

    /**
     * A null page throws NullPointerException; otherwise its hash code and class name go to the
     * base constructor.
     */
    public VideoPlayClickTrack(ExpandFragment page) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL_VIDEO, page.hashCode(), page.getClass().getName());
    }

    public VideoPlayClickTrack setVideoId(String videoId) {
        putParams("videoId", videoId);
        return this;
    }

    @Override
    public String getEventId() {
        return "901545643244";
    }

}
