/*
 * Records a favorite CLICK for either an androidx or a support-library fragment, with the page
 * type chosen by the caller instead of a fixed one.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

public class FavoriteClickTrack extends BaseStatisticTrack {
    public FavoriteClickTrack(Fragment fragment, StatisticTrack.IPageType pType) {
        super(StatisticTrack.StatisticTrackType.CLICK, pType, fragment.hashCode(),
                fragment.getClass().getName());
    }

    public FavoriteClickTrack(android.support.v4.app.Fragment fragment, StatisticTrack.IPageType pType) {
        super(StatisticTrack.StatisticTrackType.CLICK, pType, fragment.hashCode(),
                fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        // This is the same id as FavoriteShowTrack; the two classes differ only in the track type
        // they pass to the base class.
        return "901545645745";
    }
}
