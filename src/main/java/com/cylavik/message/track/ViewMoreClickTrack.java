/*
 * Click statistic event for a view-more action, built from an activity under the push page type,
 * with the given title put as its only param at construction.
 */
package com.cylavik.message.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 查看更多点击埋点
 */

public class ViewMoreClickTrack extends BaseStatisticTrack {

    public ViewMoreClickTrack(Activity activity, String title) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PUSH, activity.hashCode(), activity.getClass().getName());
        putParams("title", title);
    }

    @Override
    public String getEventId() {
        return "1217231000004";
    }
}
