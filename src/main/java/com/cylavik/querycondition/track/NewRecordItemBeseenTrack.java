/*
 * Builds a statistics event for a deal-list item, tied to the given fragment by its hash code and
 * class name. addCarId returns the track so calls can chain.
 */
package com.cylavik.querycondition.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class NewRecordItemBeseenTrack extends BaseStatisticTrack {

    public NewRecordItemBeseenTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DEAL_LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901577073493";
    }

    public NewRecordItemBeseenTrack addCarId(int position, String id) {
        // Joins the id and the position, so id "A1" at position 3 is stored as "A1@3".
        putParams("carid", id + "@" + position);
        return this;
    }
}
