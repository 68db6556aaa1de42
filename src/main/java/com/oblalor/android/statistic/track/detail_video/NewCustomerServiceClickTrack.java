/*
 * Builds a click event on the video detail page with its own fixed event id, distinct from the one
 * CustomerServiceClickTrack returns, and with no extra parameters.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频详情页_在线客服按钮点击
public class NewCustomerServiceClickTrack extends BaseStatisticTrack {

    /**
     * Throws NullPointerException if page is null.
     */
    public NewCustomerServiceClickTrack(ExpandFragment page) {
        super(StatisticTrack.StatisticTrackType.CLICK,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545646610";
    }

}
