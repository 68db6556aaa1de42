/*
 * Builds a click event on the video detail page with a fixed event id. setVideoId optionally adds
 * the video id and returns this for chaining.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频详情页_视频评论_提交评论按钮点击
public class VideoCommentSubmitCLickTrack extends BaseStatisticTrack {

    /**
     * Identifies the page by the fragment's hash code and class name; a null page throws
     * NullPointerException.
     */
    public VideoCommentSubmitCLickTrack(ExpandFragment page) {
        super(StatisticTrack.StatisticTrackType.CLICK,
                PageType.DETAIL_VIDEO, page.hashCode(),
                page.getClass().getName());
    }

    public VideoCommentSubmitCLickTrack setVideoId(String videoId) {
        putParams("videoId", videoId);
        return this;
    }

    @Override
    public String getEventId() {
        return "901545643036";
    }

}
