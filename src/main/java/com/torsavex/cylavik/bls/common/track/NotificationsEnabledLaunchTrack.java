/*
 * Startup event reporting the last notification state recorded in NotificationUtil. It also
 * reports whether NotificationUtil says this launch counts as today's first, sent as "1" or "0".
 */
package com.torsavex.cylavik.bls.common.track;

import com.torsavex.cylavik.bls.common.utils.NotificationUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 消息通知是否打开 统计
 */

public class NotificationsEnabledLaunchTrack extends BaseStatisticTrack {

    public NotificationsEnabledLaunchTrack() {
        super(StatisticTrackType.STARTUP, null, 0, null);
        putParams("status", String.valueOf(NotificationUtil.lastNotificationState));
        putParams("isTodayFirstLaunch", NotificationUtil.shouldTrackLaunchToday() ? "1" : "0");
    }

    @Override
    public String getEventId() {
        return "901577074772";
    }
}
