/*
 * Builds a SHOW event for playback on the LIVE_PLAY_BACK page with a fixed event id. setParams
 * adds the played time and the scene and group ids.
 */
package com.cylavik.liveroom.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class PlaybackVideoTimeTrack extends BaseStatisticTrack {

    public PlaybackVideoTimeTrack(Fragment fragment) {
        // The track type is always SHOW here and is not passed in.
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.LIVE_PLAY_BACK, fragment.hashCode(), fragment.getClass().getName());
    }

    public PlaybackVideoTimeTrack setParams(String time, String liveId, String groupId) {
        // The time is passed through as a string, so its format is set by the caller.
        putParams("playTime", time);
        putParams("sceneId", liveId);
        putParams("groupId", groupId);
        return this;
    }

    @Override
    public String getEventId() {
        return "901545643245";
    }
}
