/*
 * Monitor event for SDK authentication failures on the session talk page; built from an Activity,
 * it records how many attempts failed through setAuthFailCount, which returns the track for
 * chaining.
 */
package com.oblalor.android.statistic.track.monitor.sessionTalk;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class SessionSdkAuthFailMonitorTrack extends BaseStatisticTrack {
    public SessionSdkAuthFailMonitorTrack(Activity activity) {
        // Page identity comes from the Activity's hash code and class name; a null Activity
        // throws.
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.SESSION_TALK, activity.hashCode(), activity
                .getClass().getName());
    }

    public SessionSdkAuthFailMonitorTrack setAuthFailCount(int count){
        // Count is stored as decimal text, so 2 becomes "2"; zero and negative values pass through
        // unchecked.
        putParams("auth_fail_count", "" + count);
        return this;
    }

    @Override
    public String getEventId() {
        // Same literal id for every instance.
        return "901577071574";
    }
}
