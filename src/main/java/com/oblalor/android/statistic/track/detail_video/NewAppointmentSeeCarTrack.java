/*
 * Builds a video-detail-page event of a caller-chosen type with an optional chained video id. With
 * no getEventId here, the event id is whatever BaseStatisticTrack supplies.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频播放页_预约看车按钮点击
public class NewAppointmentSeeCarTrack extends BaseStatisticTrack {

    /**
     * Uses the same page fields as the other detail-page tracks: the fragment's hash code and
     * class name.
     */
    public NewAppointmentSeeCarTrack(StatisticTrack.StatisticTrackType type, ExpandFragment page) {
        super(type,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

    public NewAppointmentSeeCarTrack setVideoId(String videoId) {
        putParams("videoId", videoId);
        return this;
    }
}
