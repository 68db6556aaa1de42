/*
 * Defines a MONITOR event on the VOICE_CALL page that adds no parameters. The activity supplies
 * its hash code and class name, and getEventId returns a fixed id.
 */
package com.oblalor.android.statistic.track.monitor;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class VoiceChatStatusMonitorTrack extends BaseStatisticTrack {
    public VoiceChatStatusMonitorTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VOICE_CALL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545646534";
    }
}
