/*
 * Defines a MONITOR event on the VIDEO_CALL page with a fixed event id. A failure count is added
 * afterwards through a chainable setter.
 */
package com.oblalor.android.statistic.track.monitor;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/*
 * 视频通话SDK授权失败监控埋点
 */
public class VideoChatSdkAuthFailMonitorTrack extends BaseStatisticTrack {
    public VideoChatSdkAuthFailMonitorTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO_CALL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545644895";
    }

    /**
     * Stores the count as a decimal string under auth_fail_count, so 3 becomes "3". It returns
     * this so it can follow the constructor in one expression.
     */
    public VideoChatSdkAuthFailMonitorTrack recordAuthFailCount(int authFailCount) {
        putParams("auth_fail_count", authFailCount + "");
        return this;
    }
}
