/*
 * Logout click event with no page type. It is tied either to an activity's hash code and class
 * name or, with the no-argument constructor, to 0 and an empty name.
 */
package com.torsavex.cylavik.bls.common.track;

import android.app.Activity;

import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 用户行为 退出登录
 */

public class LogoutBehaviorTrack extends BaseStatisticTrack {

    public LogoutBehaviorTrack(Activity activity) {
        super(StatisticTrackType.CLICK, null, activity.hashCode(), activity.getClass().getName());
    }

    public LogoutBehaviorTrack() {
        super(StatisticTrackType.CLICK, null, 0, "");
    }

    @Override
    public String getEventId() {
        return "92400697";
    }
}
