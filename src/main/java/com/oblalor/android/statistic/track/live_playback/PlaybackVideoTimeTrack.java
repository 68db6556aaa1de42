/*
 * Builds a SHOW event on the playback page that reports how long the video played. The play time,
 * scene id and group id are all set together through one chainable setter.
 */
package com.oblalor.android.statistic.track.live_playback;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class PlaybackVideoTimeTrack extends BaseStatisticTrack {

    public PlaybackVideoTimeTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.LIVE_PLAY_BACK, fragment.hashCode(),
                fragment.getClass().getName());
    }

    /**
     * The time is a String stored as given under "playTime", so its unit and format come from the
     * caller; none of the three values is checked for emptiness.
     */
    public PlaybackVideoTimeTrack setPlayTimeAndIds(String time, String sceneId, String groupId) {
        putParams("playTime", time);
        putParams("sceneId", sceneId);
        putParams("groupId", groupId);

        return this;
    }


    @Override
    public String getEventId() {
        return "901545643245";
    }

}
