/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.sdkparams.BwEstBaseBWConfig (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.sdkparams;

public class BwEstBaseBWConfig {
    public int getBitraAdjustInterval() { return 0; }
    public double getBweFactor() { return 0d; }
    public int getBweSampleDurLength() { return 0; }
    public double getDurlistRate1sFactor() { return 0d; }
    public double getDurlistRate2sFactor() { return 0d; }
    public int getMinAdjustStep() { return 0; }
    public int getMinFrameRate() { return 0; }
    public int getTransportBwEst1() { return 0; }
    public int getTransportBwEst2() { return 0; }
    public double getTransportBwest1sFactor() { return 0d; }
    public double getTransportBwest3sFactor() { return 0d; }
    public int getUseAdaptiveFps() { return 0; }
    public int getUseEwmaBandwidthEstimate() { return 0; }
}
