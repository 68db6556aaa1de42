/*
 * Builds live-page analytics events whose event id is the given channel, with the event type
 * chosen by constructor overload: CLICK, SHOW or BESEEN. The page identity passed to the base
 * class is either a page name with its hashCode, or a fragment's hashCode with its simple class
 * name. Callers then chain the with* methods, each of which adds string params and returns the
 * same track.
 */
package com.oblalor.android.statistic.track.liveplay;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class LikeShareTrack extends BaseStatisticTrack {

    private String channel;

    /**
     * CLICK event keyed by a page name; pageName must be non-null because its hashCode is taken in
     * the super call.
     */
    public LikeShareTrack(String pageName, String channel) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIVE, pageName.hashCode(), pageName);
        this.channel = channel;
        setEventId(channel);
    }

    /**
     * Records a SHOW event; the third String argument is what makes the compiler pick this
     * overload instead of the CLICK one.
     */
    public LikeShareTrack(String pageName, String channel, String openCpsSheet) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.LIVE, pageName.hashCode(), pageName);
        this.channel = channel;
        setEventId(channel);
    }

    /**
     * SHOW event tied to a fragment; the simple class name is shared by all instances of that
     * fragment class, while the hashCode tells them apart.
     */
    public LikeShareTrack(Fragment page, String channel, boolean openCpsSheet) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.LIVE, page.hashCode(), page.getClass().getSimpleName());
        this.channel = channel;
        setEventId(channel);
    }

    public LikeShareTrack(Fragment page, String channel, int dialogButtonCount) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIVE, page.hashCode(), page.getClass().getSimpleName());
        this.channel = channel;
        setEventId(channel);
    }

    public LikeShareTrack(Fragment page, String channel, String channelCode) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.LIVE, page.hashCode(), page.getClass().getSimpleName());
        this.channel = channel;
        setEventId(channel);
    }

    public LikeShareTrack withSource(String source) {
        putParams("source", source);
        return this;
    }

    public LikeShareTrack withGroupAndScene(String groupId, String sceneId) {
        putParams("groupId", groupId);
        putParams("sceneId", sceneId);
        return this;
    }

    public LikeShareTrack withState(String state) {
        putParams("state", state);
        return this;
    }
}
