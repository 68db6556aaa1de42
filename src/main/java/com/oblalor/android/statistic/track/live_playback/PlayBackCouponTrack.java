/*
 * Builds an event for the coupon entry on the playback page. The caller chooses the event type,
 * and the scene id and group id are attached to the event.
 */
package com.oblalor.android.statistic.track.live_playback;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class PlayBackCouponTrack extends BaseStatisticTrack {

    public PlayBackCouponTrack(Fragment fragment, StatisticTrack.StatisticTrackType type, String sceneId,
                               String groupId) {
        super(type, PageType.LIVE_PLAY_BACK, fragment.hashCode(), fragment.getClass().getName());

        // Both ids are passed to putParams without an empty check, so null or empty values are not
        // filtered here.
        putParams("sceneId", sceneId);
        putParams("groupId", groupId);

    }


    @Override
    public String getEventId() {
        return "901545643332";
    }
}
