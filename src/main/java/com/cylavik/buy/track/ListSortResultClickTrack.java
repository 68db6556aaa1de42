/*
 * Builds a click tracking event for the list page, keyed to the fragment's hashCode and class
 * name, and sends the chosen sort order as the "order" parameter.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class ListSortResultClickTrack extends BaseStatisticTrack {

    public ListSortResultClickTrack(Fragment fragment, String order){
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
        putParams("order",order);
    }

    @Override
    public String getEventId() {
        return "1211230001000008";
    }
}
