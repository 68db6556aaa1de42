/*
 * Describes a click statistic event on the My page: the constructor ties each event to the hosting
 * activity through its hash code and class name, and getEventId returns a fixed identifier.
 */
package com.cylavik.mine.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 卖车降价提醒-取消按钮
 */
public class PriceCutRemindCancelBtnClickTrack extends BaseStatisticTrack {
    public PriceCutRemindCancelBtnClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1215310002000002";
    }
}
