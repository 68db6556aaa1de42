/*
 * Builds a click tracking event for the caller's page type, keyed to the fragment's hashCode and
 * class name, and records how the list was refreshed as the "refresh_type" parameter.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class RefreshMoreTrack extends BaseStatisticTrack {

    public RefreshMoreTrack(Fragment fragment, PageType pageType, String refreshType){
        super(StatisticTrack.StatisticTrackType.CLICK, pageType, fragment.hashCode(), fragment.getClass().getName());
        putParams("refresh_type",refreshType);
    }
    @Override
    public String getEventId() {
        return "92358913";
    }
}
