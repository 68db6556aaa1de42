/*
 * Builds a monitor event carrying a browse-history error message, tied to no page: null page type,
 * hash 0 and an empty name.
 */
package com.oblalor.android.statistic.track.custom;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.cylavik.statistic.StatisticTrack;

public class BrowseHistoryErrorTrack extends BaseStatisticTrack {
    public BrowseHistoryErrorTrack(String error) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
        // The message is passed on unchanged, including null.
        putParams("error", error);
    }

    @Override
    public String getEventId() {
        return "1299000000000009";
    }
}
