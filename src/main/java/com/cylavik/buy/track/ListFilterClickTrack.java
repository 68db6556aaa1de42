/*
 * Builds a parameterless list page click event, keyed by the fragment's hash code and class name
 * and identified only by its event id.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 【点击】列表页-切换筛选项
 */
public class ListFilterClickTrack extends BaseStatisticTrack {

    public ListFilterClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(),
                fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901577072916";
    }
}
