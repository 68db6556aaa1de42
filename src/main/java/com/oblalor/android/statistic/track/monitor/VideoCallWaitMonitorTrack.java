/*
 * Defines a MONITOR event on the VIDEO_CALL page with no extra parameters. The activity supplies
 * its hash code and class name to the base track, and getEventId returns a fixed id.
 */
package com.oblalor.android.statistic.track.monitor;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/*
 * 等待接听界面监控
 */
public class VideoCallWaitMonitorTrack extends BaseStatisticTrack {
    public VideoCallWaitMonitorTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO_CALL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545645505";
    }
}
