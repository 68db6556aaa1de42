/*
 * Builds a BESEEN-type event for the video detail page with a fixed event id, tied to the given
 * fragment by its hash code and class name.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频详情页_手机流量提示浮层展现
public class PhoneTrafficHintBeseenTrack extends BaseStatisticTrack {

    /**
     * A null page fails at hashCode before the base constructor runs.
     */
    public PhoneTrafficHintBeseenTrack(ExpandFragment page) {
        super(StatisticTrack.StatisticTrackType.BESEEN,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545643035";
    }

}
