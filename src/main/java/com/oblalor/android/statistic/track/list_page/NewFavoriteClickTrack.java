/*
 * Builds a click event for the new-favorite car entry on the list page. The calling fragment is
 * identified by its hash code and class name, and the event is sent under a fixed event id.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 列表点击新上好车车款埋点
 */
public class NewFavoriteClickTrack extends BaseStatisticTrack {
    public NewFavoriteClickTrack(Fragment fragment, StatisticTrack.IPageType pageType) {
        super(StatisticTrack.StatisticTrackType.CLICK, pageType,
                fragment.hashCode(), fragment.getClass().getName());
    }

    /**
     * Overload for the older support-library fragment. It passes the same values to super, so
     * either fragment type yields the same event.
     */
    public NewFavoriteClickTrack(android.support.v4.app.Fragment fragment, StatisticTrack.IPageType pageType) {
        super(StatisticTrack.StatisticTrackType.CLICK, pageType,
                fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545646599";
    }
}
