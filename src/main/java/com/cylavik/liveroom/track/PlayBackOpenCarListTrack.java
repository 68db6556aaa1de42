/*
 * Builds events for opening the car list during live playback, tagged with LIVE_PLAY_BACK and a
 * fixed event id. The scene and group ids come from the constructor.
 */
package com.cylavik.liveroom.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class PlayBackOpenCarListTrack extends BaseStatisticTrack {
    public PlayBackOpenCarListTrack(Fragment fragment, StatisticTrack.StatisticTrackType type, String liveId, String groupId) {
        super(type, PageType.LIVE_PLAY_BACK, fragment.hashCode(), fragment.getClass().getName());
        // liveId is reported as "sceneId", matching the other playback tracks.
        putParams("sceneId", liveId);
        putParams("groupId", groupId);
    }

    @Override
    public String getEventId() {
        return "901545643622";
    }
}
