/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.sdkparams.BwEstCfg (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.sdkparams;

public class BwEstCfg {
    public int getBitrateAdjustInterval() { return 0; }
    public int getBwAdjustStepOpt() { return 0; }
    public double getBwDropFrameRatio() { return 0d; }
    public int getBwGoDownBwThresh() { return 0; }
    public double getBwGoDownRatio() { return 0d; }
    public int getBwGoDownScore() { return 0; }
    public int getBwGoDownWindowSize() { return 0; }
    public int getBwGoUpBwThresh() { return 0; }
    public int getBwGoUpPacketThresh() { return 0; }
    public double getBwGoUpRatio() { return 0d; }
    public int getBwGoUpWindownSize() { return 0; }
    public double getBwLongPeriodAlpha() { return 0d; }
    public int getBwLongPeriodOpt() { return 0; }
    public int getBwLongPeriodQueueSize() { return 0; }
    public double getBwLongPeriodScore() { return 0d; }
    public int getBwStartUpOpt() { return 0; }
}
