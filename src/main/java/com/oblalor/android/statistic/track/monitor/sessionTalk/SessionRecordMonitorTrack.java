/*
 * Monitor event for recording on the session talk page; it carries no parameters and only ties
 * itself to the creating Activity and a fixed event id.
 */
package com.oblalor.android.statistic.track.monitor.sessionTalk;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 录音埋点
 */
public class SessionRecordMonitorTrack extends BaseStatisticTrack {
    public SessionRecordMonitorTrack(Activity activity) {
        // Uses the Activity's hash code and class name as page keys; passing null fails before the
        // base constructor runs.
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.SESSION_TALK, activity.hashCode(), activity
                .getClass().getName());
    }

    @Override
    public String getEventId() {
        // Fixed id for this event, the same for every instance.
        return "901577071475";
    }
}
