/*
 * Builds a parameterless click event for a list page, keyed by the fragment's hash code and class
 * name; only its event id sets it apart from the other plain list click tracks.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 【点击】列表页（点击品牌）
 */
public class ListBrandClickTrack extends BaseStatisticTrack {

    public ListBrandClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(),
                fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1211230001000004";
    }
}
