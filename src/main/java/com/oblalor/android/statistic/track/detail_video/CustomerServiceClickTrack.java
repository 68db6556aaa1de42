/*
 * Builds a click event on the video detail page with a fixed event id. It carries only the
 * fragment's hash code and class name, with no extra parameters.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频详情页_在线客服按钮点击
public class CustomerServiceClickTrack extends BaseStatisticTrack {
    /**
     * A null fragment fails with NullPointerException.
     */
    public CustomerServiceClickTrack(ExpandFragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK,
                PageType.DETAIL_VIDEO,
                fragment.hashCode(),
                fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545643053";
    }

}
