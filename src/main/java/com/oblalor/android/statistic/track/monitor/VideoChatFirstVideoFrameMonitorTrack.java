/*
 * Defines a MONITOR event on the VIDEO_CALL page with a fixed event id. Its one parameter, the
 * first-frame time, is added after construction through a chainable setter.
 */
package com.oblalor.android.statistic.track.monitor;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/*
 * 视频首帧耗时监控埋点
 */
public class VideoChatFirstVideoFrameMonitorTrack extends BaseStatisticTrack {
    public VideoChatFirstVideoFrameMonitorTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO_CALL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545644893";
    }

    /**
     * Stores the long as a decimal string, so 850 becomes "850", and returns this so the call can
     * follow the constructor.
     */
    public VideoChatFirstVideoFrameMonitorTrack recordFirstVideoFrameTime(long firstVideoFrameTime) {
        putParams("first_video_frame_time", firstVideoFrameTime + "");
        return this;
    }
}
