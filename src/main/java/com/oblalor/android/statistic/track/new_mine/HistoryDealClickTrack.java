/*
 * Defines a click event for a MY page fragment that records which car was clicked and its position
 * in the list, both as string parameters.
 */
package com.oblalor.android.statistic.track.new_mine;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class HistoryDealClickTrack extends BaseStatisticTrack {
    public HistoryDealClickTrack(Fragment fragment, String carid, int pos) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
        putParams("carid", carid);
        // The int is stored as its decimal text, for example 4 becomes "4".
        putParams("pos", String.valueOf(pos));
    }
}
