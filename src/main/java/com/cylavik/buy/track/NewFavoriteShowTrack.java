/*
 * Builds a show tracking event for whatever page type the caller passes, keyed to the fragment's
 * hashCode and class name; it adds no parameters and returns a fixed event id.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

public class NewFavoriteShowTrack extends BaseStatisticTrack {
    public NewFavoriteShowTrack(Fragment fragment, StatisticTrack.IPageType pageType) {
        super(StatisticTrack.StatisticTrackType.SHOW, pageType, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545646765";
    }
}
