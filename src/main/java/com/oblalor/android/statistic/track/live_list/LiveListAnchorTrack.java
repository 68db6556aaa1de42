/*
 * Builds an event for the anchor entry on the live list. The caller chooses the event type, such
 * as CLICK or SHOW, while the page type is fixed to LIVE_LIST and no parameters are added.
 */
package com.oblalor.android.statistic.track.live_list;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class LiveListAnchorTrack extends BaseStatisticTrack {

    public LiveListAnchorTrack(Fragment fragment, StatisticTrack.StatisticTrackType type) {
        super(type, PageType.LIVE_LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545644902";
    }
}
