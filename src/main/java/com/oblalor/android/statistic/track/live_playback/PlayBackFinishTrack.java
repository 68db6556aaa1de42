/*
 * Builds a playback-page event whose scene and group ids are added after construction through
 * chainable setters. Each setter skips null or empty input, so a missing id leaves its key out of
 * the event entirely.
 */
package com.oblalor.android.statistic.track.live_playback;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class PlayBackFinishTrack extends BaseStatisticTrack {


    public PlayBackFinishTrack(StatisticTrack.StatisticTrackType type, Fragment fragment) {
        super(type, PageType.LIVE_PLAY_BACK, fragment.hashCode(), fragment.getClass().getName());
    }


    /**
     * Returns this so that calls can chain, as in new PlayBackFinishTrack(type,
     * f).setSceneId(s).setGroupId(g); an empty s adds nothing.
     */
    public PlayBackFinishTrack setSceneId(String sceneId) {
        if (!TextUtils.isEmpty(sceneId)) {
            putParams("sceneId", sceneId);
        }
        return this;
    }

    public PlayBackFinishTrack setGroupId(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            putParams("groupId", groupId);
        }
        return this;
    }

    @Override
    public String getEventId() {
        return "901545643875";
    }
}
