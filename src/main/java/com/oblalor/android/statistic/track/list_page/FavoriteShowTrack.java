/*
 * Records a favorite SHOW for an androidx or a support-library fragment. It mirrors
 * FavoriteClickTrack, with the page type supplied by the caller.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

public class FavoriteShowTrack extends BaseStatisticTrack {
    public FavoriteShowTrack(Fragment fragment, StatisticTrack.IPageType pType) {
        super(StatisticTrack.StatisticTrackType.SHOW, pType, fragment.hashCode(),
                fragment.getClass().getName());
    }

    public FavoriteShowTrack(android.support.v4.app.Fragment fragment, StatisticTrack.IPageType pType) {
        super(StatisticTrack.StatisticTrackType.SHOW, pType, fragment.hashCode(),
                fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Shared with FavoriteClickTrack; the SHOW type passed in each constructor is the only
        // difference between the two classes.
        return "901545645745";
    }
}
