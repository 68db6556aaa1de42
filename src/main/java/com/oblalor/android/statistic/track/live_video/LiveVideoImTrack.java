/*
 * Builds a live-room IM event from a hash code and class name that the caller supplies directly
 * instead of from a fragment. The group id and scene id are added together through one chainable
 * setter.
 */
package com.oblalor.android.statistic.track.live_video;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 *直播间IM 相关埋点
 */
public class LiveVideoImTrack extends BaseStatisticTrack{

    public LiveVideoImTrack(StatisticTrack.StatisticTrackType type,int  hashcode,String  clsName) {
        super(type, PageType.LIVE, hashcode, clsName);
    }

    /**
     * This setter takes the group id first and the scene id second, the reverse of the order used
     * by the other tracks' constructors.
     */
    public LiveVideoImTrack setGroupIdAndSceneId(String groupId,String sceneId) {
        putParams("groupId", groupId);
        putParams("sceneId", sceneId);
        return this;
    }

}
