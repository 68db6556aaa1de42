/*
 * Builds events for the end of live playback on the LIVE_PLAY_BACK page with a fixed event id.
 * Chainable setters add the scene and group ids only when they are present.
 */
package com.cylavik.liveroom.track;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Description: 直播回放结束
 */
public class PlayBackFinishTrack extends BaseStatisticTrack {
    public PlayBackFinishTrack(StatisticTrack.StatisticTrackType type, Fragment context) {
        super(type, PageType.LIVE_PLAY_BACK, context.hashCode(), context.getClass().getName());
    }

    public PlayBackFinishTrack setSceneId(String sceneId) {
        // A null or empty sceneId adds nothing, so the key is absent rather than blank; setGroupId
        // follows the same rule.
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
