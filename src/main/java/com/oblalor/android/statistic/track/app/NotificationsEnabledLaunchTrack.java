/*
 * STARTUP track that records whether notifications are enabled, as "true" or "false" read from
 * NotifyPermissionInstance once at construction, under its own event id.
 */
package com.oblalor.android.statistic.track.app;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.base.improve.NotifyPermissionInstance;
import com.cylavik.framework.core.track.BaseStatisticTrack;

public class NotificationsEnabledLaunchTrack extends BaseStatisticTrack {
    public NotificationsEnabledLaunchTrack() {
        super(StatisticTrack.StatisticTrackType.STARTUP, null, 0, null);
        putParams("status", String.valueOf(NotifyPermissionInstance.isNotificationEnabled()));
    }

    @Override
    public String getEventId() {
        return "901577074772";
    }

}
