/*
 * Defines a confirm-click event for a MY page fragment, passing the fragment's hash code and class
 * name to the base track with a fixed id.
 */
package com.oblalor.android.statistic.track.new_mine;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class AddCarConfirmClickTrack extends BaseStatisticTrack {
    public AddCarConfirmClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Differs from the add-car click id string only in its last digit.
        return "901545642551";
    }
}
