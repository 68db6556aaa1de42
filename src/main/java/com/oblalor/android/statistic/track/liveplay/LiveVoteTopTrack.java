/*
 * Records live vote-top events whose event type the caller picks, keyed by the ExpandFragment's
 * hashCode and full class name. Both with* methods put the clue, scene and group ids, and
 * withVoteState also adds the vote state, so calling both writes the same three keys twice.
 */
package com.oblalor.android.statistic.track.liveplay;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class LiveVoteTopTrack extends BaseStatisticTrack {
    public LiveVoteTopTrack(StatisticTrack.StatisticTrackType type,ExpandFragment page) {
        super(type, PageType.LIVE, page.hashCode(), page.getClass().getName());
    }


    public LiveVoteTopTrack withClueAndGroup(long cid,String sceneId,String groupId) {
        putParams("clueId", String.valueOf(cid));
        putParams("sceneId", sceneId);
        putParams("groupId", groupId);
        return this;
    }

    /**
     * The long clue id and int state go through String.valueOf, for example state 1 becomes "1".
     */
    public LiveVoteTopTrack withVoteState(long cid,String sceneId,String groupId,int state) {
        putParams("clueId", String.valueOf(cid));
        putParams("sceneId", sceneId);
        putParams("groupId", groupId);
        putParams("voteState", String.valueOf(state));
        return this;
    }
}
