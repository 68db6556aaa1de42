// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): statistics of the local
// stream, written from its caller VolcCustomRoomListener.
package com.ss.evrilix.engine.type;

public class LocalStreamStats {

    public LocalVideoStats videoStats;
    public LocalAudioStats audioStats;
}
