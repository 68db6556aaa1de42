/*
 * Carries one cold start duration and wraps it, with the shared event parameters, in a cold start
 * event reported as EVENT_COLD_START.
 */
package com.cylavik.apm.track;

import android.arch.persistence.room.Entity;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;

//冷启动event track
@Entity
public class LaunchTrack extends BaseTrack {

    public LaunchTrack(long time) {
        mTime = time;
    }

    /**
     * This field is public, unlike the fields of the other track classes, so the Room entity
     * mapping on this class can read it directly.
     */
    public long mTime;

    @Override
    public Object createEvent() {
        return BaseParams.ColdStartEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setColdStart(mTime)
                .build();
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_COLD_START;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }
}
