/*
 * Monitor event on the session talk page for how long the first video frame took; callers build it
 * from an Activity, then chain setFirstVideoFrameTime before it is reported.
 */
package com.oblalor.android.statistic.track.monitor.sessionTalk;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 会话首帧视频耗时
 */
public class SessionFirstVideoFrameMonitorTrack extends BaseStatisticTrack {
    public SessionFirstVideoFrameMonitorTrack(Activity activity) {
        // Ties the event to the Activity's hash code and class name; a null Activity throws a
        // NullPointerException here.
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.SESSION_TALK, activity.hashCode(), activity
                .getClass().getName());
    }

    /**
     * 设置首帧视频耗时
     */
    public SessionFirstVideoFrameMonitorTrack setFirstVideoFrameTime(long time){
        // The long becomes its decimal text, so 1250 is stored as "1250"; no unit or range is
        // checked, and returning this lets calls chain.
        putParams("first_video_frame_time", "" + time);
        return this;
    }

    @Override
    public String getEventId() {
        return "901577071572";
    }
}
