/*
 * Builds IM events for live playback on the LIVE_PLAY_BACK page with a fixed event id. The scene
 * and group ids are set in the constructor.
 */
package com.cylavik.liveroom.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Description: 直播回放-IM
 */
public class PlayBackImTrack extends BaseStatisticTrack {
    public PlayBackImTrack(Fragment fragment, StatisticTrack.StatisticTrackType type, String liveId, String groupId) {
        super(type, PageType.LIVE_PLAY_BACK, fragment.hashCode(), fragment.getClass().getName());
        // liveId goes under "sceneId"; both values are put as given, even when null or empty.
        putParams("sceneId",liveId);
        putParams("groupId",groupId);
    }

    @Override
    public String getEventId() {
        return "901545643331";
    }
}
