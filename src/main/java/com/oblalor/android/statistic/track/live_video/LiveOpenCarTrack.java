/*
 * Builds a live-room event for opening the car list. The caller chooses the event type, and the
 * scene id and group id are attached as parameters.
 */
package com.oblalor.android.statistic.track.live_video;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class LiveOpenCarTrack  extends BaseStatisticTrack {


    public LiveOpenCarTrack(Fragment fragment, StatisticTrack.StatisticTrackType type,String sceneId,String groupId) {
        super(type, PageType.LIVE, fragment.hashCode(), fragment.getClass().getName());

        putParams("sceneId",sceneId);
        putParams("groupId",groupId);

    }


    @Override
    public String getEventId() {
        // PlayBackOpenCarListTrack returns the same id string; the page type passed to super
        // differs, being LIVE here and LIVE_PLAY_BACK there.
        return "901545643622";
    }
}
