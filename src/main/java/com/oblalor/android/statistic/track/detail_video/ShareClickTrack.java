/*
 * Builds a click event on the video detail page with a fixed event id, carrying the fragment's
 * hash code and class name and no other parameters.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频详情页_分享按钮点击
public class ShareClickTrack extends BaseStatisticTrack {

    /**
     * page must not be null.
     */
    public ShareClickTrack(ExpandFragment page) {
        super(StatisticTrack.StatisticTrackType.CLICK,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545643052";
    }

}
