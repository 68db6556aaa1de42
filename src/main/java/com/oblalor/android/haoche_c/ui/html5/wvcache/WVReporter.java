/*
 * Sends web view cache monitoring events to the statistics library. Both report overloads build a
 * MONITOR-type WVTrack holding the event id and parameters, then commit it asynchronously.
 */
package com.oblalor.android.haoche_c.ui.html5.wvcache;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.cylavik.statistic.StatisticTrack;

import common.base.Report;

import java.util.Map;

public class WVReporter implements Report.Reporter {

    @Override
    public void report(String eventId, String paramsKey, String paramsValue) {
        new WVTrack(eventId, paramsKey, paramsValue).asyncCommit();
    }

    @Override
    public void report(String eventId, Map<String, String> paramsMap) {
        new WVTrack(eventId, paramsMap).asyncCommit();
    }

    private static class WVTrack extends BaseStatisticTrack {
        final String eventId;

        public WVTrack(String eventId, String paramsKey, String paramsValue) {
            super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
            this.eventId = eventId;
            setEventId(eventId);
            putParams(paramsKey, paramsValue);
        }

        public WVTrack(String eventId, Map<String, String> paramsMap) {
            super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
            this.eventId = eventId;
            setEventId(eventId);

            // Each map entry becomes one parameter. A null map throws NullPointerException here,
            // before anything is committed.
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                putParams(entry.getKey(), entry.getValue());
            }
        }

        @Override
        public String getEventId() {
            // Returns the id held in this class's own field, which both constructors set before
            // adding any parameter.
            return eventId;
        }
    }
}
