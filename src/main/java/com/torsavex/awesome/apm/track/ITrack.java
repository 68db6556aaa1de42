/*
 * Contract that every reportable event implements: a severity level, an event id and a protobuf
 * payload.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.EventID;

public interface ITrack {

    BaseParams.EventLevel getEventLevel();

    EventID getEventId();

    Object toProto();
}
