/*
 * Defines an impression (BESEEN) event for a MY page fragment, passing the fragment's hash code
 * and class name to the base track.
 */
package com.oblalor.android.statistic.track.new_mine;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class AddCarBeseenTrack extends BaseStatisticTrack {
    public AddCarBeseenTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Same id string as AddCarClickTrack's, so only the BESEEN type tells this impression
        // apart from that click.
        return "901545642550";
    }
}
