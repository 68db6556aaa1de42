/*
 * Builds a parameterless list page click event, keyed by the fragment's hash code and class name
 * and told apart from similar tracks only by its event id.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 【点击】列表页-切换排序
 */
public class ListSortClickTrack extends BaseStatisticTrack {

    public ListSortClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(),
                fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1211230001000003";
    }
}
