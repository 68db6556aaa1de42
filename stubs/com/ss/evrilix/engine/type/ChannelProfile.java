// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the room's scenario, written
// from its caller VolcRtcRoom.
package com.ss.evrilix.engine.type;

public enum ChannelProfile {
    CHANNEL_PROFILE_COMMUNICATION
}
