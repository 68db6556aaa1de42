/*
 * Monitor event for call duration on the session talk page; it sets no parameters and passes only
 * the Activity identity and a fixed event id.
 */
package com.oblalor.android.statistic.track.monitor.sessionTalk;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 通话时长监控
 */
public class SessionTalkTimeMonitorTrack extends BaseStatisticTrack {

    public SessionTalkTimeMonitorTrack(Activity activity) {
        // Page key is the Activity's hash code plus class name; a null Activity throws.
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.SESSION_TALK, activity.hashCode(), activity
                .getClass().getName());
    }

    @Override
    public String getEventId() {
        // Constant id for this event type.
        return "901577071576";
    }
}
