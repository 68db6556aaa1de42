/*
 * Show statistic event for message detail list items under the push page type; it adds no params
 * and passes only the activity's hashCode and class name to the base class.
 */
package com.cylavik.message.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 消息详情item展示埋点
 */
public class MessageDataActionShow extends BaseStatisticTrack {

    public MessageDataActionShow(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.PUSH, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "02537147";
    }
}
