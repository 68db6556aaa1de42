/*
 * Builds a monitor event carrying a browse-history delete count, tied to no page: null page type,
 * hash 0 and an empty name.
 */
package com.oblalor.android.statistic.track.custom;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.cylavik.statistic.StatisticTrack;

public class BrowseHistoryDelCountTrack extends BaseStatisticTrack {
    public BrowseHistoryDelCountTrack(int deleteCount) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
        // The count is sent as text, so 5 becomes "5".
        putParams("delete_count", String.valueOf(deleteCount));
    }

    @Override
    public String getEventId() {
        return "1299000000000008";
    }
}
