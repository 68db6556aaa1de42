/*
 * Defines a MONITOR event on the VOICE_CALL page that carries only the activity's hash code and
 * class name. getEventId returns a fixed id, and no parameters are added.
 */
package com.oblalor.android.statistic.track.monitor;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/*
 * 通话接通率
 */
public class VoiceTalkConnectMonitorTrack extends BaseStatisticTrack {
    public VoiceTalkConnectMonitorTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VOICE_CALL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545646827";
    }
}
