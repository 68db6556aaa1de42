/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.sdkparams.ReconnectConfig (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.sdkparams;

public class ReconnectConfig {
    public double getAllMaxTimeout() { return 0d; }
    public int getDisableTrace() { return 0; }
    public double getMaxDelayTime() { return 0d; }
    public double getOnceMaxTimeout() { return 0d; }
    public double getRetryIncreaseRatio() { return 0d; }
    public double getRetryInitialTime() { return 0d; }
    public int getTriggerUrlSelectRetryCount() { return 0; }
    public int getVersion() { return 0; }
}
