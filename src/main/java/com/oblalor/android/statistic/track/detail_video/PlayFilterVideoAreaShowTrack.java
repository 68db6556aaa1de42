/*
 * Builds a video-detail-page event with a fixed event id, either SHOW by default or of a
 * caller-chosen type. Callers can then chain on the segments, clue id and video id parameters.
 */
package com.oblalor.android.statistic.track.detail_video;

import android.text.TextUtils;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

import java.util.List;

// 视频详情页_视屏滑动到播放区域后
public class PlayFilterVideoAreaShowTrack extends BaseStatisticTrack {

    /**
     * Defaults the type to SHOW; use the two-argument form for any other type.
     */
    public PlayFilterVideoAreaShowTrack(ExpandFragment page) {
        super(StatisticTrack.StatisticTrackType.SHOW,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

    public PlayFilterVideoAreaShowTrack(StatisticTrack.StatisticTrackType type, ExpandFragment page) {
        super(type,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

    /**
     * Joins the list with underscores, so ["a", "b"] becomes "a_b" and an empty list becomes an
     * empty string. It returns StatisticTrack, so any setter chained after it needs a cast.
     */
    public StatisticTrack setSegments(List<String> segments) {
        putParams("segments", TextUtils.join("_", segments));
        return this;
    }

    // Formats as "key@pos"
    public static String formatAtIndex(String key, int pos) {
        return String.format("%s@%d", key, pos);
    }

    @Override
    public String getEventId() {
        return "901545643183";
    }

    public PlayFilterVideoAreaShowTrack setClueId(String clueId) {
        putParams("clueId", clueId);
        return this;
    }

    public PlayFilterVideoAreaShowTrack setVideoId(String videoId) {
        putParams("videoId", videoId);
        return this;
    }
}
