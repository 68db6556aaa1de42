/*
 * Builds a click event on the video detail page for the given fragment, with no parameters. Since
 * getEventId is not overridden, the event id comes from BaseStatisticTrack.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 视频详情页_手机流量提示浮层_电话联系按钮点击
public class PhoneTrafficHintClickTrack extends BaseStatisticTrack {

    public PhoneTrafficHintClickTrack(ExpandFragment page) {
        super(StatisticTrack.StatisticTrackType.CLICK,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

}
