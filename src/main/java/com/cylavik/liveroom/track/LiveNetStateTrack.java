/*
 * Builds BESEEN events for network-state prompts during live stream playback. The constructor
 * picks one of two event ids, and setType adds a numeric type param.
 */
package com.cylavik.liveroom.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 直播拉流 网络提示相关
 */
public class LiveNetStateTrack extends BaseStatisticTrack {
    public LiveNetStateTrack(Fragment context, int eventType) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.LIVE, context.hashCode(), context.getClass().getName());
        // eventType 1 selects the first id. Any other value, including 0 or a negative number,
        // selects the second.
        if (eventType == 1) {
            setEventId("901545643341");
        } else {
            setEventId("901545643470");
        }
    }

    public LiveNetStateTrack setType(int type){
        // The int is sent as its decimal string, so 3 becomes "3".
        putParams("type",String.valueOf(type));
        return this;
    }

    @Override
    public String getEventId() {
        return "";
    }
}
