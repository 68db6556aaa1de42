/*
 * Builds coupon events for live playback, tagged with LIVE_PLAY_BACK and a fixed event id. The
 * scene and group ids are set once in the constructor.
 */
package com.cylavik.liveroom.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Description: 直播回放-优惠券
 */
public class PlayBackCouponTrack extends BaseStatisticTrack {
    public PlayBackCouponTrack(Fragment fragment, StatisticTrack.StatisticTrackType type, String liveId, String groupId) {
        super(type, PageType.LIVE_PLAY_BACK, fragment.hashCode(), fragment.getClass().getName());
        // The liveId argument is reported under the key "sceneId".
        putParams("sceneId", liveId);
        putParams("groupId", groupId);
    }

    @Override
    public String getEventId() {
        return "901545643332";
    }
}
