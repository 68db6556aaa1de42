/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.sdkparams.KcpParams (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.sdkparams;

public class KcpParams {
    public int bwinit = 0;
    public int bwmin = 0;
    public int fastAck = 0;
    public int fec = 0;
    public int jitter = 0;
    public int logMask = 0;
    public double lost = 0d;
    public int mtuSize = 0;
    public int preempt = 0;
    public int probebw = 0;
    public int report = 0;
    public int retrans = 0;
    public int timeout = 0;
    public int window = 0;
    public int wndRecv = 0;
    public int wndSend = 0;
}
