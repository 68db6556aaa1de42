/*
 * Defines a MONITOR event whose page type is supplied by the caller rather than fixed. The event
 * id is picked later from the recording result, and a car type parameter is optional.
 */
package com.oblalor.android.statistic.track.monitor;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/*
 * 通话录音监控
 */
public class VoiceCallRecordAudioMonitorTrack extends BaseStatisticTrack {
    public VoiceCallRecordAudioMonitorTrack(Activity activity, StatisticTrack.IPageType pageType) {
        super(StatisticTrack.StatisticTrackType.MONITOR,
                pageType,
                activity.hashCode(),
                activity.getClass().getName());
    }

    // The event id depends on the recording result
    public VoiceCallRecordAudioMonitorTrack setRecordResult(boolean result) {
        // true selects the first id and false the second. The constructor here sets no id.
        setEventId(result ? "901577071475" : "901545646437");
        return this;
    }

    /**
     * Adds carType under "cartype" and returns this, so both setters can be chained after
     * construction.
     */
    public VoiceCallRecordAudioMonitorTrack setCarType(String carType) {
        putParams("cartype", carType);
        return this;
    }
}
