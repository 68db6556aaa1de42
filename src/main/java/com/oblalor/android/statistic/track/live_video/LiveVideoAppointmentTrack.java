/*
 * Builds a live-room appointment event whose state, user id and scene id are added after
 * construction through chainable setters. Each setter returns this, so the calls can be chained in
 * any order. Only the user id setter filters out null or empty values.
 */
package com.oblalor.android.statistic.track.live_video;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 直播间预约埋点
 */
public class LiveVideoAppointmentTrack extends BaseStatisticTrack{


    public LiveVideoAppointmentTrack(StatisticTrack.StatisticTrackType type, Fragment fragment) {
        super(type, PageType.LIVE, fragment.hashCode(), fragment.getClass().getName());
    }

    /**
     * The state is put unconditionally, so a null or empty value is still passed to putParams.
     */
    public LiveVideoAppointmentTrack setState(String state) {
        putParams("state", state);
        return this;
    }

    public LiveVideoAppointmentTrack setUserId(String userId) {
        // A null or empty user id leaves the "userId" key out of the event altogether.
        if(!TextUtils.isEmpty(userId)){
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
