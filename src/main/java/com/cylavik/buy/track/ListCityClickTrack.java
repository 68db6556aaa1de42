/*
 * Builds a parameterless list page click event from a fragment's hash code and class name; the
 * event id is its only distinguishing content.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 【点击】列表页-选择城市
 */

public class ListCityClickTrack extends BaseStatisticTrack {

    public ListCityClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(),
                fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901577075920";
    }
}
