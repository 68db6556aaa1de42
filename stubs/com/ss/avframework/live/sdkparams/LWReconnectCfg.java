/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.sdkparams.LWReconnectCfg (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.sdkparams;

public class LWReconnectCfg {
    public boolean getEnableLWReconnect() { return false; }
    public int getLightWeightReconnectMaxExecTime() { return 0; }
    public int getLightWeightReconnectRetryThreshold() { return 0; }
    public int getLwReconnectCloseAbrDropFrame() { return 0; }
    public int getLwReconnectDropFrameThresh() { return 0; }
    public int getLwReconnectEnableDropFrame() { return 0; }
    public int getLwReconnectEnableRequestIFrame() { return 0; }
    public int getLwReconnectOpenTimeout() { return 0; }
    public int getLwReconnectRequestIFrameThresh() { return 0; }
}
