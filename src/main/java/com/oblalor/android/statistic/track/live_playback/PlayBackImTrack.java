/*
 * Builds an IM-related event on the playback page. The caller chooses the event type, and the
 * scene id and group id are attached as parameters.
 */
package com.oblalor.android.statistic.track.live_playback;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 回播页IM 相关埋点
 */
public class PlayBackImTrack extends BaseStatisticTrack {


    /**
     * The argument order here is fragment first, then event type, which is the reverse of
     * PlayBackFinishTrack's constructor.
     */
    public PlayBackImTrack(Fragment fragment, StatisticTrack.StatisticTrackType type, String sceneId, String groupId) {
        super(type, PageType.LIVE_PLAY_BACK, fragment.hashCode(), fragment.getClass().getName());

        putParams("sceneId", sceneId);
        putParams("groupId", groupId);
    }


    @Override
    public String getEventId() {
        return "901545643331";
    }
}
