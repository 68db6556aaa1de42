/*
 * Sends a MONITOR event for the index page with its own fixed event id, putting the state under
 * "state". Page id 0 and a null name are passed because no page object is supplied.
 */
package com.oblalor.android.statistic.track.loaction;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class LocationServiceCloseTrack extends BaseStatisticTrack {

    public LocationServiceCloseTrack(int state) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.INDEX, 0, null);
        putParams("state", "" + state);
    }

    @Override
    public String getEventId() {
        return "92619171";
    }
}
