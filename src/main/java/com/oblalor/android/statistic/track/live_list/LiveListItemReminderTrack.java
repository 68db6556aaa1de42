/*
 * Builds an event for the reminder control on a live list item. It records the scene id, group id,
 * live status and item position as string parameters, and the caller chooses the event type.
 */
package com.oblalor.android.statistic.track.live_list;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class LiveListItemReminderTrack extends BaseStatisticTrack {

    public LiveListItemReminderTrack(Fragment fragment, StatisticTrack.StatisticTrackType type,
                                     String sceneId,
                                     String groupId,
                                     int liveStatus,
                                     int position) {
        super(type, PageType.LIVE_LIST, fragment.hashCode(), fragment.getClass().getName());
        putParams("sceneId", sceneId);
        putParams("groupId", groupId);
        // The live status is stored under the key "source", so a liveStatus of 2 is sent as source
        // = "2".
        putParams("source", String.valueOf(liveStatus));
        // Position is stringified exactly as passed, so whether it counts from zero or one depends
        // on the caller.
        putParams("position", String.valueOf(position));

    }


    @Override
    public String getEventId() {
        return "901545643868";
    }
}
