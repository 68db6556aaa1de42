/*
 * Builds like and share events for the live room. The event id comes from the caller, and
 * chainable setters add source, group, scene and state params.
 */
package com.cylavik.liveroom.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Description: 点赞 分享
 */
public class LikeShareTrack extends BaseStatisticTrack {

    //曝光埋点
    public LikeShareTrack(Fragment context, String eventId, boolean fans) {
        // The three constructors differ only by the type of their third argument, and that type
        // picks the track and page type. A boolean gives SHOW on LIVE_STREAM, an int gives CLICK
        // on LIVE_STREAM, and a String gives BESEEN on LIVE.
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.LIVE_STREAM, context.hashCode(), context.getClass().getSimpleName());
        this.eventId = eventId;
        setEventId(eventId);
    }

    //点击埋点
    public LikeShareTrack(Fragment context, String eventId, int like) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIVE_STREAM, context.hashCode(), context.getClass().getSimpleName());
        this.eventId = eventId;
        setEventId(eventId);
    }

    //浏览埋点
    public LikeShareTrack(Fragment context, String eventId, String position) {
        // Unlike the other two constructors, this one reports PageType.LIVE rather than
        // LIVE_STREAM.
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.LIVE, context.hashCode(), context.getClass().getSimpleName());
        this.eventId = eventId;
        setEventId(eventId);
    }

    /**
     * Each setter writes its params and returns this, so calls can be chained before the event is
     * sent.
     */
    public LikeShareTrack setSource(String pageSource) {
        putParams("source", pageSource);
        return this;
    }

    //上报 团id 场次id
    public LikeShareTrack setGroupAndScene(String groupId, String sceneId) {
        putParams("group_id", groupId);
        putParams("scene_id", sceneId);
        return this;
    }

    public LikeShareTrack setState(String state) {
        putParams("state", state);
        return this;
    }
}
