/*
 * Defines a click event for a MY page fragment that records the clicked car id and its position as
 * string parameters.
 */
package com.oblalor.android.statistic.track.new_mine;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class RecommedClickTrack extends BaseStatisticTrack {
    public RecommedClickTrack(Fragment fragment, String carid, int position) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
        putParams("carid", carid);
        // The key is "position" here, whereas HistoryDealClickTrack stores the same kind of value
        // under "pos".
        putParams("position", String.valueOf(position));
    }
}
