/*
 * Builds the event for the playback subscribe dialog. It sets the scene and group ids, then one
 * subscribe param, and returns a fixed event id from getEventId.
 */
package com.cylavik.liveroom.track;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Description: 直播回放预约弹窗
 */
public class PlaybackSubscribeDialogTrack extends BaseStatisticTrack {
    public PlaybackSubscribeDialogTrack(Activity activity, StatisticTrack.StatisticTrackType type, String liveId,
                                        String groupId, String subscribeType, boolean isSubscribe) {
        super(type, PageType.LIVE_PLAY_BACK, activity.hashCode(), activity.getClass().getName());
        putParams("sceneId", liveId);
        putParams("groupId", groupId);
        // A non-empty subscribeType is sent as "type"; otherwise "open" is sent as "1" or "0" from
        // isSubscribe. For example, an empty type with isSubscribe false gives open=0.
        if (!TextUtils.isEmpty(subscribeType)) {
            putParams("type", subscribeType);
        } else {
            putParams("open", isSubscribe ? "1" : "0");
        }
    }

    @Override
    public String getEventId() {
        return "901545644628";
    }
}
