/*
 * Builds a BESEEN-type event for the video detail page with a fixed event id, tied to the given
 * fragment by its hash code and class name.
 */
package com.oblalor.android.statistic.track.detail_video;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.ExpandFragment;

// 详情页_回弹tab进入
public class CallBackBeseenTrack extends BaseStatisticTrack {

    /**
     * page must be non-null, because hashCode is called on it before the base constructor runs.
     */
    public CallBackBeseenTrack(ExpandFragment page) {
        super(StatisticTrack.StatisticTrackType.BESEEN,
                PageType.DETAIL_VIDEO,
                page.hashCode(),
                page.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545643044";
    }

}
