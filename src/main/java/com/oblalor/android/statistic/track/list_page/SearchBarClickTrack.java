/*
 * Builds a click event for tapping the search bar. The page type is fixed to LIST, so callers
 * supply only the fragment whose hash code and class name identify the page instance.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 点击搜索埋点
 */
public class SearchBarClickTrack extends BaseStatisticTrack {
    public SearchBarClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "0570360000000195";
    }
}
