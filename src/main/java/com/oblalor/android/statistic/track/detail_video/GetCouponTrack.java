/*
 * Builds a video-detail-page event of a caller-chosen type with a fixed event id. The video id is
 * optional and is added only when setVideoId is called.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频详情页_免费领取优惠券点击
public class GetCouponTrack extends BaseStatisticTrack {

    public GetCouponTrack(StatisticTrack.StatisticTrackType type, ExpandFragment page) {
        super(type,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

    /**
     * Returns this, so it can be chained straight off the constructor.
     */
    public GetCouponTrack setVideoId(String videoId) {
        putParams("videoId", videoId);
        return this;
    }

    @Override
    public String getEventId() {
        return "901545642917";
    }

}
