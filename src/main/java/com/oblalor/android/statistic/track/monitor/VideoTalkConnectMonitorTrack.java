/*
 * Defines a MONITOR event on the VIDEO_CALL page that carries only the activity's hash code and
 * class name. getEventId returns a fixed id, and no parameters are added.
 */
package com.oblalor.android.statistic.track.monitor;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 视频接通成功率监控
 */
public class VideoTalkConnectMonitorTrack extends BaseStatisticTrack {
    public VideoTalkConnectMonitorTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO_CALL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545644651";
    }
}
