// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): one user's network quality
// (0 unknown .. 6 down, upload and download), written from its caller VolcCustomRoomListener.
package com.ss.evrilix.engine.type;

public class NetworkQualityStats {

    public String uid;
    public int txQuality;
    public int rxQuality;
}
