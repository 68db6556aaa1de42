/*
 * Click statistic event for the settings button on the message page, built from a fragment's
 * hashCode and class name under the push page type, with no params added.
 */
package com.cylavik.message.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 消息页设置按钮点击埋点
 */

public class MessageSetClickTrack extends BaseStatisticTrack {

    public MessageSetClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PUSH, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1217231000005";
    }
}
