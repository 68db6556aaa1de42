// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): statistics of one remote
// user's stream, written from its caller VolcCustomRoomListener.
package com.ss.evrilix.engine.type;

public class RemoteStreamStats {

    public String uid;
    public RemoteVideoStats videoStats;
    public RemoteAudioStats audioStats;
}
