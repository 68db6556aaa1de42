/*
 * Turns a TrackInfo from the tinker package into a MONITOR event carrying the patch result type,
 * the load code and one stage-specific result code.
 */
package com.oblalor.android.statistic.track.tinker;

import com.cylavik.android.tinker.track.TrackInfo;
import com.cylavik.statistic.StatisticTrack;

public class TinkerResultTrack extends StatisticTrack {
    public TinkerResultTrack(TrackInfo trackInfo) {
        // This extends StatisticTrack directly, so no page type, hashCode or class name is
        // supplied; null, 0 and null are passed instead.
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, null);
        // A null trackInfo yields an event with no parameters at all.
        if (trackInfo != null) {
            putParams("tinker_result_type", trackInfo.tinkerResultType);
            putParams("load_code", "" + trackInfo.patchLoadCode);
            // The result type picks which status becomes result_code: "1" takes the request
            // status, "2" download, "4" compose and "3" load. Any other value leaves result_code
            // unset.
            if ("1".equals(trackInfo.tinkerResultType)) {
                putParams("result_code", trackInfo.patchRequestStatus + "");
            } else if ("2".equals(trackInfo.tinkerResultType)) {
                putParams("result_code", trackInfo.patchDownloadStatus + "");
            } else if ("4".equals(trackInfo.tinkerResultType)) {
                putParams("result_code", trackInfo.patchComposeStatus + "");
            } else if ("3".equals(trackInfo.tinkerResultType)) {
                putParams("result_code", trackInfo.patchLoadStatus + "");
            }
        }
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "1299000000000003";
    }
}
