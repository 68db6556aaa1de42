/*
 * Builds an event for a live list item itself. It carries the same scene, group and position
 * parameters as the reminder event, but its status goes under the key "state".
 */
package com.oblalor.android.statistic.track.live_list;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class LiveListItemTrack extends BaseStatisticTrack {

    public LiveListItemTrack(Fragment fragment, StatisticTrack.StatisticTrackType type, String sceneId, String groupId, int state, int position) {
        super(type, PageType.LIVE_LIST, fragment.hashCode(), fragment.getClass().getName());
        putParams("sceneId", sceneId);
        putParams("groupId", groupId);
        // Both ints are converted with String.valueOf, so state 1 and position 0 are sent as "1"
        // and "0".
        putParams("state", String.valueOf(state));
        putParams("position", String.valueOf(position));


    }

    @Override
    public String getEventId() {
        return "901545643632";
    }
}
