/*
 * Builds a video-detail-page event of whatever type the caller passes, with a fixed event id and
 * an optional chained video id.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频详情页_视频评论
public class VideoCommentTrack extends BaseStatisticTrack {

    /**
     * The same event id is returned for every type passed here, so only the type tells these
     * events apart.
     */
    public VideoCommentTrack(StatisticTrack.StatisticTrackType type, ExpandFragment page) {
        super(type, PageType.DETAIL_VIDEO, page.hashCode(), page.getClass().getName());
    }

    public VideoCommentTrack setVideoId(String videoId) {
        putParams("videoId", videoId);
        return this;
    }

    @Override
    public String getEventId() {
        return "901545642920";
    }

}
