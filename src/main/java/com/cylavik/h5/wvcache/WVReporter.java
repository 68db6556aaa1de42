/*
 * Turns report calls into MONITOR statistic tracks and commits each one asynchronously. The single
 * key/value form adds one parameter, while the map form copies every entry as a parameter.
 */
package com.cylavik.h5.wvcache;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.cylavik.statistic.StatisticTrack;

import common.base.Report;

import java.util.Map;

public class WVReporter implements Report.Reporter {

    @Override
    public void report(String eventId, String key, String message) {
        new WVTrack(eventId,key,message).asyncCommit();
    }

    @Override
    public void report(String eventId, Map<String, String> map) {
        new WVTrack(eventId,map).asyncCommit();
    }

    /**
     * Keeps the event id in its own field so that getEventId returns the value passed to the
     * constructor.
     */
    private static class WVTrack extends BaseStatisticTrack{

        final String  eventId;

        public WVTrack(String eventId,String key,String value) {
            super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
            this.eventId=eventId;
            setEventId(eventId);
            putParams(key,value);
        }

        public WVTrack(String eventId,Map<String, String> params){
            super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
            this.eventId=eventId;
            setEventId(eventId);

            // Each entry becomes one parameter; a null map throws NullPointerException here.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                putParams(entry.getKey(),entry.getValue());
            }
        }

        @Override
        public String getEventId() {
            return eventId;
        }
    }
}
