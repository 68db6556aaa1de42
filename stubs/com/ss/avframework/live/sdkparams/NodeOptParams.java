/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.sdkparams.NodeOptParams (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.sdkparams;

public class NodeOptParams {
    public boolean getEnableWaitStrategyCallback() { return false; }
    public boolean getPreparedIp() { return false; }
    public int getRtmp() { return 0; }
    public int getRtmpq() { return 0; }
    public int getRtmps() { return 0; }
    public boolean getStrategyNodeOpt() { return false; }
    public int getWaitStrategyCallbackMs() { return 0; }
}
