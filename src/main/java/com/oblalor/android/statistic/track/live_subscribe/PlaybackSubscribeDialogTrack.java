/*
 * Builds an event for interaction with the subscribe dialog on the playback page, identified by
 * the hosting activity. It always records the scene id and group id, then records either the
 * dialog type or the open flag.
 */
package com.oblalor.android.statistic.track.live_subscribe;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 *  回播 弹窗互动埋点
 */
public class PlaybackSubscribeDialogTrack extends BaseStatisticTrack {

    public PlaybackSubscribeDialogTrack(Activity activity,

                                        StatisticTrack.StatisticTrackType type, String sceneId,
                                        String groupId,
                                        String dialogType,
                                        boolean isOpen) {

        super(type, PageType.LIVE_PLAY_BACK, activity.hashCode(), activity.getClass().getName());

        putParams("sceneId", sceneId);
        putParams("groupId", groupId);

        // A non-empty dialogType is sent as "type" and isOpen is ignored; otherwise "open" is sent
        // as "1" or "0". For example, an empty dialogType with isOpen false gives open = "0".
        if (!TextUtils.isEmpty(dialogType)) {
            putParams("type", dialogType);
        } else {
            putParams("open", isOpen ? "1" : "0");

        }
    }


    @Override
    public String getEventId() {
        return "901545644628";
    }
}
