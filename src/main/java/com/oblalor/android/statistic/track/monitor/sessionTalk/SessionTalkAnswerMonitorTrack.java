/*
 * Monitor event for answering a call on the session talk page; it holds no parameters and is tied
 * only to its Activity and a fixed event id.
 */
package com.oblalor.android.statistic.track.monitor.sessionTalk;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 接听埋点
 */
public class SessionTalkAnswerMonitorTrack extends BaseStatisticTrack {
    public SessionTalkAnswerMonitorTrack(Activity activity) {
        // Builds the page key from the Activity's hash code and class name; a null Activity throws
        // here.
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.SESSION_TALK, activity.hashCode(), activity
                .getClass().getName());
    }

    @Override
    public String getEventId() {
        // Constant event id returned on every call.
        return "901577071581";
    }
}
