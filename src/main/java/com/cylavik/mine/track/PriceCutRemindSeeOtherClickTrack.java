/*
 * Describes a click statistic event on the My page: the constructor ties each event to the hosting
 * activity by hash code and class name, and getEventId returns a fixed identifier.
 */
package com.cylavik.mine.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 卖车降价提醒-去看看按钮
 */
public class PriceCutRemindSeeOtherClickTrack extends BaseStatisticTrack {
    public PriceCutRemindSeeOtherClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1215230019000004";
    }
}
