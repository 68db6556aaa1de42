/*
 * Builds a click event on the video detail page for the given fragment. It declares no getEventId
 * of its own, so the event id is whatever BaseStatisticTrack supplies.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 详情页_关闭二级回弹tab页面
// 详情页_关闭三级回弹tab页面
public class CallBackClickTrack extends BaseStatisticTrack {

    public CallBackClickTrack(ExpandFragment page) {
        super(StatisticTrack.StatisticTrackType.CLICK,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

}
