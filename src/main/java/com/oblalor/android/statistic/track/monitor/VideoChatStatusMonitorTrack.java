/*
 * Defines a MONITOR event on the VIDEO_CALL page that adds no parameters. The activity's hash code
 * and class name go to the base track, and getEventId returns a fixed id.
 */
package com.oblalor.android.statistic.track.monitor;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 视频通话状态监控埋点
 */
public class VideoChatStatusMonitorTrack extends BaseStatisticTrack {
    public VideoChatStatusMonitorTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO_CALL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545644892";
    }
}
