/*
 * Monitor event for the session talk page, tied to the Activity that creates it; it adds no
 * parameters and only supplies its fixed event id to the base track.
 */
package com.oblalor.android.statistic.track.monitor.sessionTalk;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 外呼CallSDK等待时间埋点
 */
public class SessionCallWaitMonitorTrack extends BaseStatisticTrack {
    public SessionCallWaitMonitorTrack(Activity activity) {
        // Marks the source page by the Activity's hash code and fully qualified class name, so two
        // open copies of one screen report apart; a null Activity throws here.
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.SESSION_TALK, activity.hashCode(), activity
                .getClass().getName());
    }

    @Override
    public String getEventId() {
        // Returns the same literal on every call, so all instances of this class report under one
        // id.
        return "901577071571";
    }
}
