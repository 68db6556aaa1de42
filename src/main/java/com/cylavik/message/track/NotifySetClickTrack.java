/*
 * Click statistic event for a notification setting, putting the setting's title and its status as
 * params at construction.
 */
package com.cylavik.message.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 消息通知设置点击埋点
 */

public class NotifySetClickTrack extends BaseStatisticTrack {

    public NotifySetClickTrack(Activity activity, String title, String state) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PUSH, activity.hashCode(), activity.getClass().getName());
        putParams("title", title);
        // Only the exact string "1" maps to "open"; "0", any other value and null all map to
        // "close".
        putParams("status", "1".equals(state) ? "open" : "close");
    }

    @Override
    public String getEventId() {
        return "1217231000007";
    }
}
