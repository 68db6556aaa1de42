/*
 * Monitor event sent when SDK registration fails on the session talk page; it is built from an
 * Activity and can carry a business code set through a chained setter.
 */
package com.oblalor.android.statistic.track.monitor.sessionTalk;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 注册SDK失败监控track
 */
public class SessionRegisterFailMonitorTrack extends BaseStatisticTrack {

    public SessionRegisterFailMonitorTrack(Activity activity) {
        // Keys the event to the Activity's hash code and class name, so a null Activity throws
        // here.
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.SESSION_TALK, activity.hashCode(), activity
                .getClass().getName());
    }

    /**
     * 业务code
     */
    public SessionRegisterFailMonitorTrack setBusiness(int business) {
        // The int is stored as its decimal text, so business 3 becomes "3"; returning this lets
        // the caller chain on to reporting.
        putParams("business", business + "");
        return this;
    }

    @Override
    public String getEventId() {
        // Constant event id, identical on every call.
        return "901577071573";
    }
}
