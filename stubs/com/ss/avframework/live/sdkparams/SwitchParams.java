/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.sdkparams.SwitchParams (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.sdkparams;

public class SwitchParams {
    public boolean getDisableLiveCoreBinLog() { return false; }
    public int getEstRateStatisticsType() { return 0; }
    public boolean getMixDependOnPushStream() { return false; }
    public int getRtmNetBadInterval() { return 0; }
    public double getRtmNetBadLos() { return 0d; }
    public int getRtmNetBadRtt() { return 0; }
    public int getRtmNetPoorInterval() { return 0; }
    public double getRtmNetPoorLos() { return 0d; }
    public int getRtmNetPoorRtt() { return 0; }
    public boolean getRtmNetReport() { return false; }
    public int getRtmSendPacketProtect() { return 0; }
    public boolean getRtsEnableDtls() { return false; }
    public int getStatisticsType() { return 0; }
}
