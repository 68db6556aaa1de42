/*
 * Defines a MONITOR event on the VIDEO_CALL page that carries only the activity's hash code and
 * class name plus a fixed event id. It adds no parameters of its own.
 */
package com.oblalor.android.statistic.track.monitor;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/*
 * 视频通话声音监控
 */
public class RecordAudioMonitorTrack extends BaseStatisticTrack {
    public RecordAudioMonitorTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO_CALL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545644650";
    }
}
