/*
 * Click statistic event for an item on the message group page, built from a fragment rather than
 * an activity. The group's title and id are put as params in the constructor, so no further call
 * is needed.
 */
package com.cylavik.message.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 消息分组页item点击埋点
 */

public class MessageGroupClickTrack extends BaseStatisticTrack {

    public MessageGroupClickTrack(Fragment fragment, String title, String groupId) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PUSH, fragment.hashCode(), fragment.getClass().getName());
        putParams("title", title);
        putParams("group_id", groupId);
    }

    @Override
    public String getEventId() {
        return "1217231000001";
    }
}
