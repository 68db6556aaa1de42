/*
 * Records a list-page CLICK with the selected sort order, stored under order without any emptiness
 * check, under a fixed event id.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class ListSortResultClickTrack extends BaseStatisticTrack {
    public ListSortResultClickTrack(Fragment fragment, String order) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
        putParams("order", order);
    }

    @Override
    public String getEventId() {
        return "1211230001000008";
    }
}
