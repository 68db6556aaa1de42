/*
 * Monitor event for session status on the session talk page; it adds no parameters, just the
 * creating Activity's identity and a fixed event id.
 */
package com.oblalor.android.statistic.track.monitor.sessionTalk;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 会话状态监控
 */
public class SessionTalkStatusMonitorTrack extends BaseStatisticTrack {
    public SessionTalkStatusMonitorTrack(Activity activity) {
        // The Activity's hash code and class name become the page identity; null fails here.
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.SESSION_TALK, activity.hashCode(), activity
                .getClass().getName());
    }

    @Override
    public String getEventId() {
        // The same literal is returned for all instances.
        return "901577071575";
    }
}
