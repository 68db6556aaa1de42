/*
 * Defines a click event for a MY page fragment, passing the fragment's hash code and class name to
 * the base track under a fixed id.
 */
package com.oblalor.android.statistic.track.new_mine;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class AddCarClickTrack extends BaseStatisticTrack {
    public AddCarClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Shares its id string with AddCarBeseenTrack, so the CLICK type is what separates the two
        // events.
        return "901545642550";
    }
}
