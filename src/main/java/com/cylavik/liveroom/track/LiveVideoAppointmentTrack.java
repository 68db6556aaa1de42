/*
 * Builds live appointment events on the LIVE page with one fixed event id. The caller chooses the
 * track type, and chainable setters add state, user and scene params.
 */
package com.cylavik.liveroom.track;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Description: 直播预约track
 */
public class LiveVideoAppointmentTrack extends BaseStatisticTrack {
    public LiveVideoAppointmentTrack(StatisticTrack.StatisticTrackType type, Fragment context) {
        super(type, PageType.LIVE, context.hashCode(), context.getClass().getName());
    }

    public LiveVideoAppointmentTrack setState(String state) {
        putParams("state", state);
        return this;
    }

    public LiveVideoAppointmentTrack setUserId(String userId) {
        // userId is left out when it is null or empty. State and sceneId, by contrast, are put as
        // given.
        if (!TextUtils.isEmpty(userId)) {
            putParams("userId", userId);
        }
        return this;
    }

    public LiveVideoAppointmentTrack setSceneId(String sceneId) {
        putParams("sceneId", sceneId);
        return this;
    }

    @Override
    public String getEventId() {
        return "901545643869";
    }
}
