/*
 * Adapts the Report.Reporter interface to the statistics tracker: each report call builds a
 * private MONITOR track and commits it asynchronously. The page name becomes the event id. The
 * params are either one pair, with eventId as the key and trackParams as the value, or every entry
 * of a map.
 */
package com.oblalor.android.statistic.track;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.common.base.Report;
import com.cylavik.framework.core.track.BaseStatisticTrack;

import java.util.Map;

public class CommonReporter implements Report.Reporter {

    @Override
    public void report(String pageName, String eventId, String trackParams) {
        Track track = new Track(pageName, eventId, trackParams);
        track.asyncCommit();
    }

    @Override
    public void reportMap(String pageName, Map<String, String> params) {
        Track track = new Track(pageName, params);
        track.asyncCommit();
    }

    private static class Track extends BaseStatisticTrack {
        final String pageName;

        public Track(String pageName, String eventId, String params) {
            super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
            this.pageName = pageName;
            setEventId(pageName);
            putParams(eventId, params);
        }

        public Track(String pageName, Map<String, String> params) {
            super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
            this.pageName = pageName;
            setEventId(pageName);
            // A null map throws here, and an empty map commits a track with no params.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                putParams(entry.getKey(), entry.getValue());
            }
        }

        /**
         * Overridden so the reported event id is always the page name given to the constructor.
         */
        @Override
        public String getEventId() {
            return pageName;
        }
    }
}
