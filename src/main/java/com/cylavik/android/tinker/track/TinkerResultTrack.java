/*
 * Turns a TrackInfo into a monitor statistics event with tinker_result_type and, for types 1 to 4,
 * a result_code picked from the matching stage status.
 */
package com.cylavik.android.tinker.track;

import com.cylavik.statistic.StatisticTrack;

public class TinkerResultTrack extends StatisticTrack {
    public TinkerResultTrack(TrackInfo info) {
        super(StatisticTrackType.MONITOR, null, 0, null);
        putParams("tinker_result_type", info.tinkerResultType);
        // Types map to stages as 1 request, 2 download, 4 compose, 3 load; any other type,
        // including null, adds no result_code.
        if ("1".equals(info.tinkerResultType)) {
            putParams("result_code", info.patchRequestStatus + "");
        } else if ("2".equals(info.tinkerResultType)) {
            putParams("result_code", info.patchDownloadStatus + "");
        } else if ("4".equals(info.tinkerResultType)) {
            putParams("result_code", info.patchComposeStatus + "");
        } else if ("3".equals(info.tinkerResultType)) {
            putParams("result_code", info.patchLoadStatus + "");
        }
    }
    @Override
    public String getEventId() {
        return "1299000000000003";
    }
}
