// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): room-wide call statistics
// (CPU use, loss rates as fractions, rtt, bytes), written from its caller VolcCustomRoomListener.
package com.ss.evrilix.engine.type;

public class RTCRoomStats {

    public double cpuAppUsage;
    public double cpuTotalUsage;
    public float txLostrate;
    public float rxLostrate;
    public int rtt;
    public long txBytes;
    public long rxBytes;
}
