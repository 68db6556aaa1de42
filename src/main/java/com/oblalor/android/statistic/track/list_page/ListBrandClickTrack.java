/*
 * Records a list-page CLICK with no parameters for the given fragment, identified only by the
 * fixed event id returned from getEventId.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 列表页品牌筛选
 */
public class ListBrandClickTrack extends BaseStatisticTrack {
    public ListBrandClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1211230001000004";
    }
}
