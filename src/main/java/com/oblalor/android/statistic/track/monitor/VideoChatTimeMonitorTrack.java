/*
 * Defines a MONITOR event on the VIDEO_CALL page with no parameters of its own. The activity
 * supplies its hash code and class name, and getEventId returns a fixed id.
 */
package com.oblalor.android.statistic.track.monitor;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 视频通话时间
 */
public class VideoChatTimeMonitorTrack extends BaseStatisticTrack {
    public VideoChatTimeMonitorTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO_CALL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545645013";
    }
}
