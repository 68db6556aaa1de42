/*
 * Show statistic event for the view-more entry of a message query under the push page type, with
 * no params beyond the activity's hashCode and class name given to the base class.
 */
package com.cylavik.message.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 消息查询查看更多展示
 */
public class MessageQueryViewMoreShow extends BaseStatisticTrack {

    public MessageQueryViewMoreShow(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.PUSH, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "02285057";
    }
}
