/*
 * Carries one cold-start duration as a NORMAL-level EVENT_COLD_START track, serialized with the
 * common header into a ColdStartEvent.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.EventID;

public class LaunchTrack extends BaseTrack {

    /**
     * Public and mutable, so whatever this field holds when toProto runs is what gets sent.
     */
    public long coldStartTime;

    public LaunchTrack(long coldStartTime) {
        this.coldStartTime = coldStartTime;
    }


    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_COLD_START;
    }

    @Override
    public Object toProto() {
        return BaseParams.ColdStartEvent.newBuilder()
                .setEventParams(buildCommParams())
                .setColdStart(coldStartTime)
                .build();
    }
}
