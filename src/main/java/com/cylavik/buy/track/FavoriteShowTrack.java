/*
 * Builds a SHOW event whose page type is chosen by the caller instead of being fixed to the list
 * page. It is keyed by the fragment's hash code and class name and carries no parameters.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

public class FavoriteShowTrack extends BaseStatisticTrack {
    public FavoriteShowTrack(Fragment fragment, StatisticTrack.IPageType pageType) {
        super(StatisticTrack.StatisticTrackType.SHOW, pageType, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545645745";
    }
}
