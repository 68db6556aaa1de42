/*
 * Defines a MONITOR event on the VIDEO_CALL page with a fixed event id. The business code is
 * attached after construction by a chainable setter.
 */
package com.oblalor.android.statistic.track.monitor;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 视频通话 业务注册失败监控埋点
 */
public class VideoChatRegistFailMonitorTrack extends BaseStatisticTrack {
    public VideoChatRegistFailMonitorTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO_CALL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545644894";
    }

    /**
     * Converts the int to a decimal string under "business", so -1 becomes "-1", and returns this
     * for chaining.
     */
    public VideoChatRegistFailMonitorTrack recordBusiness(int business) {
        putParams("business", business + "");
        return this;
    }
}
