/*
 * Builds a click event for the video detail page with a fixed event id, keyed to the given
 * fragment by its hash code and class name.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频详情页_加入心愿单按钮点击
public class AddLikeClickTrack extends BaseStatisticTrack {

    /**
     * A null page throws NullPointerException before the base constructor runs.
     */
    public AddLikeClickTrack(ExpandFragment page) {
        super(StatisticTrack.StatisticTrackType.CLICK,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545643051";
    }

}
