/*
 * STARTUP track recording whether the app's notifications are enabled, read through
 * NotificationManagerCompat on the application context at construction time and put as "true" or
 * "false" under "status".
 */
package com.oblalor.android.statistic.track.app;

import androidx.core.app.NotificationManagerCompat;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 推送权限的检测
 */
public class NotificationsEnabledTrack extends BaseStatisticTrack {

    public NotificationsEnabledTrack() {
        super(StatisticTrack.StatisticTrackType.STARTUP, null, 0, null);
        putParams("status", String.valueOf(NotificationManagerCompat.from(Common
                .getInstance().getAppContext()).areNotificationsEnabled()));
    }

    @Override
    public String getEventId() {
        return "92161110";
    }
}
