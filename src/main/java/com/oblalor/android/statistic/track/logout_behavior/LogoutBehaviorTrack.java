/*
 * Records a CLICK event with a fixed event id and no page type. One constructor ties the event to
 * an activity through its hashCode and class name; the no-argument one passes page id 0 and an
 * empty name for callers that have no activity.
 */
package com.oblalor.android.statistic.track.logout_behavior;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

public class LogoutBehaviorTrack extends BaseStatisticTrack {

    public LogoutBehaviorTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, null, activity.hashCode(),
                activity.getClass().getName());
    }

    public LogoutBehaviorTrack() {
        super(StatisticTrack.StatisticTrackType.CLICK, null, 0, "");
    }

    @Override
    public String getEventId() {
        return "92400697";
    }
}
