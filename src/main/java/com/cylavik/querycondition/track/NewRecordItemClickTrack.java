/*
 * Builds a statistics event for a click on a deal-list item, bound to the fragment by its hash
 * code and class name. addCarId returns the track for chaining.
 */
package com.cylavik.querycondition.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class NewRecordItemClickTrack extends BaseStatisticTrack {
    public NewRecordItemClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DEAL_LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901577073494";
    }

    public NewRecordItemClickTrack addCarId(int position, String id) {
        // The value is the id, then "@", then the position: id "B7" at position 0 gives "B7@0".
        putParams("carid", id + "@" + position);
        return this;
    }
}
