/*
 * Builds an event for opening the car list on the playback page. The caller chooses the event
 * type, and the scene id and group id are attached without empty checks.
 */
package com.oblalor.android.statistic.track.live_playback;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class PlayBackOpenCarListTrack extends BaseStatisticTrack {


    public PlayBackOpenCarListTrack(Fragment fragment, StatisticTrack.StatisticTrackType type,
                                    String sceneId,
                                    String groupId) {
        super(type, PageType.LIVE_PLAY_BACK, fragment.hashCode(), fragment.getClass().getName());

        putParams("sceneId", sceneId);
        putParams("groupId", groupId);

    }

    @Override
    public String getEventId() {
        // LiveOpenCarTrack returns the same id string; the two differ only in the page type passed
        // to super, which is LIVE_PLAY_BACK here and LIVE there.
        return "901545643622";
    }
}
