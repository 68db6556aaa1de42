/*
 * Builds live vote events on the LIVE page. The caller chooses the track type, and one of two
 * chainable setters fills in the clue, scene and group ids, with the second also adding a vote
 * state.
 */
package com.cylavik.liveroom.track;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 直播投票埋点
 */
public class LiveVoteTopTrack extends BaseStatisticTrack{

    public LiveVoteTopTrack(StatisticTrack.StatisticTrackType type, ExpandFragment context){
        super(type, PageType.LIVE, context.hashCode(), context.getClass().getName());
    }

    /**
     * clueId is sent as a decimal string, so 42 becomes "42"; sceneId and groupId are passed
     * through unchanged.
     */
    public LiveVoteTopTrack setParams(long clueId,String sceneId,String groupId){
        putParams("clueId",String.valueOf(clueId));
        putParams("sceneId",sceneId);
        putParams("groupId",groupId);
        return this;
    }

    /**
     * Writes the same three params as setParams plus voteState as a decimal string, so a caller
     * uses one setter or the other.
     */
    public LiveVoteTopTrack setParamsWithVoteState(long clueId,String sceneId,String groupId,int voteState){
        putParams("clueId",String.valueOf(clueId));
        putParams("sceneId",sceneId);
        putParams("groupId",groupId);
        putParams("voteState",String.valueOf(voteState));
        return this;
    }
}
