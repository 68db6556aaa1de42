/*
 * Records a list-page CLICK with no parameters for the fragment. It differs from
 * ListSortResultClickTrack in its event id and in having no order key.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class ListSortClickTrack extends BaseStatisticTrack {

    public ListSortClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1211230001000003";
    }
}
