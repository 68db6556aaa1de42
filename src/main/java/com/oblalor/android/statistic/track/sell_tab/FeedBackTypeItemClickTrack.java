/*
 * MY-page click event from an Activity with no scene parameters. It is identified by the host's
 * hashCode and class name plus a constant event id.
 */
package com.oblalor.android.statistic.track.sell_tab;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 意见反馈Item点击
 */

public class FeedBackTypeItemClickTrack extends BaseStatisticTrack{
    public FeedBackTypeItemClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1215232111000001";
    }
}
