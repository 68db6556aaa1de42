/*
 * Show statistic event for car items in a message query entry under the push page type; it adds no
 * params and only passes the activity's hashCode and class name upward.
 */
package com.cylavik.message.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 消息查询item展示
 */
public class MessageQueryCarItemShow extends BaseStatisticTrack {

    public MessageQueryCarItemShow(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.PUSH, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "02203773";
    }
}
