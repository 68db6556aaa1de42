/*
 * Builds a video-detail-page event whose type the caller picks, so one class serves both click and
 * exposure. setVideoId adds the video id and returns the same object for chaining.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频详情页_预约看车按钮点击、曝光
public class AppointmentSeeCarTrack extends BaseStatisticTrack {

    /**
     * The page's hash code and class name identify which fragment instance raised the event.
     */
    public AppointmentSeeCarTrack(StatisticTrack.StatisticTrackType type, ExpandFragment page) {
        super(type,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

    public AppointmentSeeCarTrack setVideoId(String videoId) {
        putParams("videoId", videoId);
        return this;
    }

    @Override
    public String getEventId() {
        return "901545642919";
    }

}
