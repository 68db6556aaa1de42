/*
 * Startup event reporting whether notifications are enabled for the app. The value is read live
 * from NotificationManagerCompat through the shared application context and sent as "true" or
 * "false".
 */
package com.torsavex.cylavik.bls.common.track;

import androidx.core.app.NotificationManagerCompat;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 消息通知是否打开 统计
 */

public class NotificationsEnabledTrack extends BaseStatisticTrack {

    public NotificationsEnabledTrack() {
        super(StatisticTrackType.STARTUP, null, 0, null);
        putParams("status", String.valueOf(NotificationManagerCompat.from(Common.getInstance().getContext()).areNotificationsEnabled()));
    }

    @Override
    public String getEventId() {
        return "92161110";
    }
}
